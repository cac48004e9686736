/*
 * Checks the entity mappings by writing rows through JPA and then reading them back, either with
 * find or with native counts on the use table. All the tests share one factory and one in-memory
 * database, which are opened before the first test and closed after the last. For this reason each
 * test saves a spec with its own code and use names, and each count filters by spec id or by name,
 * so rows left by other tests do not change the results.
 */
package com.ai.bss.view.model.spec.model;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;
import java.util.function.Consumer;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

/**
 * What the entities' mappings and getters do, run through the persistence unit on in-memory H2 as
 * the example opens it.
 */
class ViewModelSpecTest {

    private static EntityManagerFactory emf;

    @BeforeAll
    static void open() {
        // The database name "test" keeps this database apart from the one the example opens.
        emf = Persistence.createEntityManagerFactory("view-model-spec",
                Map.of("javax.persistence.jdbc.url", "jdbc:h2:mem:test;DB_CLOSE_DELAY=-1"));
    }

    @AfterAll
    static void close() {
        emf.close();
    }

    /**
     * Each piece of work runs in a fresh EntityManager and is committed before returning. Its
     * changes are therefore in the database before any later count or find runs.
     */
    private static void inTransaction(Consumer<EntityManager> work) {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        work.accept(em);
        em.getTransaction().commit();
        em.close();
    }

    /**
     * Uses are added in the order of the names given, and tests rely on this when they pick a use
     * by index. A charSpecName is set on each use so that a test can check whether it survives
     * saving.
     */
    private static ViewModelSpec saveSpec(String code, String... useNames) {
        ViewModelSpec spec = new ViewModelSpec();
        spec.setVmSpecCode(code);
        for (String useName : useNames) {
            ViewModelSpecCharacteristicUse use = new ViewModelSpecCharacteristicUse();
            use.setName(useName);
            use.setCharSpecName("set before saving");
            spec.getViewModelSpecCharacteristicUses().add(use);
        }
        inTransaction(em -> em.persist(spec));
        return spec;
    }

    /**
     * The condition is plain SQL with a single ?1 placeholder, and the value is bound to it. The
     * count reads the table directly, so it checks stored rows rather than the entities' mapped
     * state.
     */
    private static long useRows(String condition, Object value) {
        EntityManager em = emf.createEntityManager();
        Number count = (Number) em.createNativeQuery("select count(*) from CB_VM_SPEC_CHA_USE where " + condition)
                .setParameter(1, value).getSingleResult();
        em.close();
        return count.longValue();
    }

    @Test
    void savesSpecWithItsUsesAndReadsThemBack() {
        ViewModelSpec spec = saveSpec("CUST", "name", "phone");
        // Both uses must have been inserted by persisting the spec alone.
        assertEquals(2, useRows("VM_SPEC_ID = ?1", spec.getVmSpecId()));

        EntityManager em = emf.createEntityManager();
        ViewModelSpec loaded = em.find(ViewModelSpec.class, spec.getVmSpecId());
        assertEquals("CUST", loaded.getVmSpecCode());
        assertEquals(2, loaded.getViewModelSpecCharacteristicUses().size());
        for (ViewModelSpecCharacteristicUse use : loaded.getViewModelSpecCharacteristicUses()) {
            // Within one EntityManager, each use's back-reference must be the very instance that
            // find returned.
            assertSame(loaded, use.getViewModelSpec());
            // The name set before saving comes back null, so it is not stored.
            assertNull(use.getCharSpecName());
        }
        em.close();
    }

    @Test
    void removedUsesAndRemovedSpecsDeleteTheirRows() {
        ViewModelSpec spec = saveSpec("EDIT", "kept", "dropped");
        Long id = spec.getVmSpecId();

        // The use is only removed from the managed collection, yet its row is expected to be
        // deleted at commit.
        inTransaction(em -> em.find(ViewModelSpec.class, id).getViewModelSpecCharacteristicUses()
                .removeIf(use -> use.getName().equals("dropped")));
        assertEquals(0, useRows("NAME = ?1", "dropped"));
        assertEquals(1, useRows("VM_SPEC_ID = ?1", id));

        inTransaction(em -> em.remove(em.find(ViewModelSpec.class, id)));
        EntityManager em = emf.createEntityManager();
        assertNull(em.find(ViewModelSpec.class, id));
        em.close();
        // Removing the spec must also delete the use that remained.
        assertEquals(0, useRows("NAME = ?1", "kept"));
    }

    @Test
    void unsetColumnsAndCardinalitiesReadBackAsDefaults() {
        ViewModelSpec spec = saveSpec("DEFAULTS", "unset", "set");
        // Index 1 is "set" because saveSpec keeps the order of the names. The saving EntityManager
        // has closed, so merge copies the changes onto a managed instance.
        ViewModelSpecCharacteristicUse set = spec.getViewModelSpecCharacteristicUses().get(1);
        set.setCharSpecColumns(3);
        set.setMinCardinality(1L);
        set.setMaxCardinality(5L);
        inTransaction(em -> em.merge(set));

        inTransaction(em -> {
            for (ViewModelSpecCharacteristicUse use : em.find(ViewModelSpec.class, spec.getVmSpecId())
                    .getViewModelSpecCharacteristicUses()) {
                boolean wasSet = use.getName().equals("set");
                // Unset values read back as 2 columns and 0 for both cardinalities, while the
                // values set explicitly read back as given.
                assertEquals(wasSet ? 3 : 2, use.getCharSpecColumns());
                assertEquals(wasSet ? 1L : 0L, use.getMinCardinality());
                assertEquals(wasSet ? 5L : 0L, use.getMaxCardinality());
            }
        });
        // reading the getter on a managed use stored the default
        assertEquals(1, useRows("CHA_SPEC_COLUMNS = 2 and NAME = ?1", "unset"));
    }

    @Test
    void loadedSpecSerialisesToJsonWithoutACycle() {
        ViewModelSpec spec = saveSpec("JSON", "email");
        EntityManager em = emf.createEntityManager();
        // The spec is serialised while its EntityManager is still open, so the use list can still
        // be read.
        JsonNode json = new ObjectMapper().valueToTree(em.find(ViewModelSpec.class, spec.getVmSpecId()));
        em.close();

        assertEquals("JSON", json.get("vmSpecCode").asText());
        JsonNode use = json.get("viewModelSpecCharacteristicUses").get(0);
        assertEquals("email", use.get("name").asText());
        assertEquals(2, use.get("charSpecColumns").asInt());
        assertNotNull(use.get("vmSpecCharUseId"));
        // The use carries no viewModelSpec property, so serialisation cannot loop from the spec to
        // the use and back again.
        assertFalse(use.has("viewModelSpec"));
    }

    @Test
    void valueUseKeepsItsRawIdsAfterTheUseIsDeleted() {
        ViewModelSpec spec = saveSpec("VALUES", "colour");
        Long useId = spec.getViewModelSpecCharacteristicUses().get(0).getVmSpecCharUseId();
        ViewModelSpecCharacteristicValueUse valueUse = new ViewModelSpecCharacteristicValueUse();
        // The value use holds plain ids rather than references, so 77 needs no matching row.
        valueUse.setCharSpecUseId(useId);
        valueUse.setCharSpecValId(77L);
        inTransaction(em -> em.persist(valueUse));

        // Deleting the spec removes the use row, but the value use that points to it is left as it
        // is.
        inTransaction(em -> em.remove(em.find(ViewModelSpec.class, spec.getVmSpecId())));
        assertEquals(0, useRows("VM_SPEC_CHA_USE_ID = ?1", useId));

        EntityManager em = emf.createEntityManager();
        ViewModelSpecCharacteristicValueUse loaded = em.find(ViewModelSpecCharacteristicValueUse.class,
                valueUse.getSpecCharValueUseId());
        assertEquals(useId, loaded.getCharSpecUseId());
        assertEquals(77L, loaded.getCharSpecValId());
        em.close();
    }
}
