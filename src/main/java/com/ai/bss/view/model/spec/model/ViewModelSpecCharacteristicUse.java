/*
 * JPA entity mapped to CB_VM_SPEC_CHA_USE that records how one characteristic spec is used inside
 * a ViewModelSpec: layout width, mapping target, default value, cardinality, flags and sequence.
 * Rows are created and deleted through the owning spec's cascading list, which also writes the
 * VM_SPEC_ID foreign key. Three getters fill in a default when their field is null and store it
 * back in the field, so reading an entity can change its state. The spec name lives in memory only
 * and is never written to the table.
 */
package com.ai.bss.view.model.spec.model;

import com.ai.abc.core.annotations.ReplicateCharacteristicSpecName;
import com.ai.abc.jpa.model.AbstractEntity;
import com.fasterxml.jackson.annotation.JsonBackReference;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "CB_VM_SPEC_CHA_USE")
public class ViewModelSpecCharacteristicUse extends AbstractEntity {

    @Id
    @GeneratedValue(strategy= GenerationType.IDENTITY)
    @Column(name = "VM_SPEC_CHA_USE_ID")
    private Long vmSpecCharUseId;

    /**
     * Shares the VM_SPEC_ID column with the parent's join column but is read-only here, so setting
     * this field does not move a row to another spec; Jackson leaves it out of serialized output,
     * which breaks the spec-to-use-to-spec cycle.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "VM_SPEC_ID", insertable = false, updatable = false)
    @JsonBackReference
    private ViewModelSpec viewModelSpec;

    @Column(name = "CHA_SPEC_ID")
    private Long charSpecId;

    /**
     * Marked transient, so it is neither read from nor written to the table and stays null after a
     * load until something sets it.
     */
    @ReplicateCharacteristicSpecName
    @Transient
    private String charSpecName;

    @Column(name = "CHA_SPEC_COLUMNS")
    private Integer charSpecColumns;

    @Column(name = "MAPPING_OBJECT")
    private String mappingObjectName;

    @Column(name = "MAPPING_FIELD")
    private String mappingFieldName;

    @Column(name = "DEFAULT_VALUE")
    private String defaultValue;

    @Column(name = "NAME")
    private String name;

    @Column(name = "DESCRIPTION")
    private String description;

    /**
     * Stored as free text, like the next flag columns; nothing in this class limits which values
     * are allowed.
     */
    @Column(name = "IS_UNIQUE")
    private String isUnique;

    @Column(name = "IS_PACKAGE")
    private String isPackage;

    @Column(name = "CAN_BE_OVERIDDEN")
    private String canBeOveridden;

    @Column(name = "MIN_CARDINALITY")
    private Long minCardinality;

    @Column(name = "MAX_CARDINALITY")
    private Long maxCardinality;

    @Column(name = "EXTENSIBLE")
    private String extensible;

    @Column(name = "SEQ")
    private Integer sequence;

    /**
     * Returns 2 when no width is stored and keeps it: the field itself is assigned, so with field
     * access a later flush of a managed instance writes 2 to CHA_SPEC_COLUMNS.
     */
    public Integer getCharSpecColumns() {
        if(this.charSpecColumns == null) {
            this.charSpecColumns = 2;
        }
        return charSpecColumns;
    }

    /**
     * A null minimum becomes 0 and is kept in the field, in the same way as the column width.
     */
    public Long getMinCardinality() {
        if(minCardinality == null){
            minCardinality = 0L;
        }
        return minCardinality;
    }

    /**
     * A null maximum also becomes 0 and is stored back, so callers cannot tell a stored 0 from a
     * missing value; a row with both columns empty reads as min 0, max 0.
     */
    public Long getMaxCardinality() {
        if(maxCardinality == null){
            maxCardinality = 0L;
        }
        return maxCardinality;
    }

    public Long getVmSpecCharUseId() {
        return vmSpecCharUseId;
    }

    public ViewModelSpec getViewModelSpec() {
        return viewModelSpec;
    }

    public Long getCharSpecId() {
        return charSpecId;
    }

    public String getCharSpecName() {
        return charSpecName;
    }

    public String getMappingObjectName() {
        return mappingObjectName;
    }

    public String getMappingFieldName() {
        return mappingFieldName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIsUnique() {
        return isUnique;
    }

    public String getIsPackage() {
        return isPackage;
    }

    public String getCanBeOveridden() {
        return canBeOveridden;
    }

    public String getExtensible() {
        return extensible;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setVmSpecCharUseId(Long vmSpecCharUseId) {
        this.vmSpecCharUseId = vmSpecCharUseId;
    }

    public void setViewModelSpec(ViewModelSpec viewModelSpec) {
        this.viewModelSpec = viewModelSpec;
    }

    public void setCharSpecId(Long charSpecId) {
        this.charSpecId = charSpecId;
    }

    public void setCharSpecName(String charSpecName) {
        this.charSpecName = charSpecName;
    }

    public void setCharSpecColumns(Integer charSpecColumns) {
        this.charSpecColumns = charSpecColumns;
    }

    public void setMappingObjectName(String mappingObjectName) {
        this.mappingObjectName = mappingObjectName;
    }

    public void setMappingFieldName(String mappingFieldName) {
        this.mappingFieldName = mappingFieldName;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsUnique(String isUnique) {
        this.isUnique = isUnique;
    }

    public void setIsPackage(String isPackage) {
        this.isPackage = isPackage;
    }

    public void setCanBeOveridden(String canBeOveridden) {
        this.canBeOveridden = canBeOveridden;
    }

    public void setMinCardinality(Long minCardinality) {
        this.minCardinality = minCardinality;
    }

    public void setMaxCardinality(Long maxCardinality) {
        this.maxCardinality = maxCardinality;
    }

    public void setExtensible(String extensible) {
        this.extensible = extensible;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
