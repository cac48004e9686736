/*
 * JPA entity mapped to CB_VIEW_MODEL_SPEC that holds one view-model specification and owns its
 * list of ViewModelSpecCharacteristicUse rows. Saving or deleting a spec cascades to those rows,
 * and they load eagerly with it, so the list is filled whenever a spec is read. The parent spec is
 * kept only as a raw id with no mapped relationship, so nothing is loaded or cascaded through it.
 */
package com.ai.bss.view.model.spec.model;

import com.ai.abc.jpa.model.AbstractEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "CB_VIEW_MODEL_SPEC")
public class ViewModelSpec extends AbstractEntity {

    /**
     * Filled by the database's identity column on insert, so it is null until the entity has been
     * persisted and flushed.
     */
    @Id
    @GeneratedValue(strategy= GenerationType.IDENTITY)
    @Column(name = "VM_SPEC_ID")
    private Long vmSpecId;

    /**
     * Another spec's VM_SPEC_ID kept as a plain number; it is not mapped as a relationship, so no
     * join happens through it here.
     */
    @Column(name = "UP_VM_SPEC_ID")
    private Long upVmSpecId;

    @Column(name = "VM_SPEC_CODE")
    private String vmSpecCode;

    @Column(name = "VM_SPEC_NAME")
    private String vmSpecName;

    @Column(name = "VIEW_COLUMNS")
    private Integer viewColumns;

    @Column(name = "REMARKS")
    private String remarks;

    /**
     * This side writes VM_SPEC_ID into each child row, because the child's own mapping of that
     * column is read-only; removing an element from the list deletes its row at flush.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval=true)
    @JoinColumn(name = "VM_SPEC_ID")
    private List<ViewModelSpecCharacteristicUse> viewModelSpecCharacteristicUses = new ArrayList<>();

    public Long getVmSpecId() {
        return vmSpecId;
    }

    public Long getUpVmSpecId() {
        return upVmSpecId;
    }

    public String getVmSpecCode() {
        return vmSpecCode;
    }

    public String getVmSpecName() {
        return vmSpecName;
    }

    public Integer getViewColumns() {
        return viewColumns;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ViewModelSpecCharacteristicUse> getViewModelSpecCharacteristicUses() {
        return viewModelSpecCharacteristicUses;
    }

    public void setVmSpecId(Long vmSpecId) {
        this.vmSpecId = vmSpecId;
    }

    public void setUpVmSpecId(Long upVmSpecId) {
        this.upVmSpecId = upVmSpecId;
    }

    public void setVmSpecCode(String vmSpecCode) {
        this.vmSpecCode = vmSpecCode;
    }

    public void setVmSpecName(String vmSpecName) {
        this.vmSpecName = vmSpecName;
    }

    public void setViewColumns(Integer viewColumns) {
        this.viewColumns = viewColumns;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setViewModelSpecCharacteristicUses(List<ViewModelSpecCharacteristicUse> viewModelSpecCharacteristicUses) {
        this.viewModelSpecCharacteristicUses = viewModelSpecCharacteristicUses;
    }
}
