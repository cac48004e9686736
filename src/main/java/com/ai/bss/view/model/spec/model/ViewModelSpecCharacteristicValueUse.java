/*
 * Deprecated JPA entity mapped to CB_VM_SPEC_CHA_VAL_USE that pairs a characteristic use id with a
 * characteristic spec value id, both kept as plain numbers with no mapped relationships, so no
 * joins, cascades or checks happen through them.
 */
package com.ai.bss.view.model.spec.model;

import com.ai.abc.jpa.model.AbstractEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CB_VM_SPEC_CHA_VAL_USE")
@Deprecated
public class ViewModelSpecCharacteristicValueUse extends AbstractEntity {

    @Id
    @GeneratedValue(strategy= GenerationType.IDENTITY)
    @Column(name = "VM_SPEC_CHA_VALUE_USE_ID")
    private Long specCharValueUseId;

    /**
     * Holds a VM_SPEC_CHA_USE_ID value, but ViewModelSpecCharacteristicUse has no mapping to this
     * table, so these rows are not loaded or deleted along with a use.
     */
    @Column(name = "VM_SPEC_CHA_USE_ID")
    private Long charSpecUseId;

    @Column(name = "CHA_SPEC_VAL_ID")
    private Long charSpecValId;

    public Long getSpecCharValueUseId() {
        return specCharValueUseId;
    }

    public Long getCharSpecUseId() {
        return charSpecUseId;
    }

    public Long getCharSpecValId() {
        return charSpecValId;
    }

    public void setSpecCharValueUseId(Long specCharValueUseId) {
        this.specCharValueUseId = specCharValueUseId;
    }

    public void setCharSpecUseId(Long charSpecUseId) {
        this.charSpecUseId = charSpecUseId;
    }

    public void setCharSpecValId(Long charSpecValId) {
        this.charSpecValId = charSpecValId;
    }
}
