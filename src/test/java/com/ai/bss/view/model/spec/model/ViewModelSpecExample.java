/*
 * Builds one spec from the command-line arguments, saves it in one transaction and reads it back
 * through a second EntityManager, then prints it as pretty JSON. The persistence unit is pointed
 * at an in-memory H2 database, and the read in the second EntityManager relies on that database
 * still existing after the first one closes.
 */
package com.ai.bss.view.model.spec.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Example caller: saves one spec with a use per name, reads it back and prints it as JSON.
 * Arguments: spec code, spec name, then one or more characteristic use names.
 */
public class ViewModelSpecExample {

    public static void main(String[] args) throws Exception {
        // The code, the name and at least one use name are required, so fewer than three arguments
        // end the run with exit status 2.
        if (args.length < 3) {
            System.err.println("usage: SPEC_CODE SPEC_NAME USE_NAME [USE_NAME ...]");
            System.exit(2);
        }
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive for as long as the JVM runs.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("view-model-spec",
                Map.of("javax.persistence.jdbc.url", "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1"));
        try {
            ViewModelSpec spec = new ViewModelSpec();
            spec.setVmSpecCode(args[0]);
            spec.setVmSpecName(args[1]);
            // Use names start at index 2, after the code and the name.
            for (int i = 2; i < args.length; i++) {
                ViewModelSpecCharacteristicUse use = new ViewModelSpecCharacteristicUse();
                use.setName(args[i]);
                spec.getViewModelSpecCharacteristicUses().add(use);
            }
            EntityManager em = emf.createEntityManager();
            em.getTransaction().begin();
            // Only the spec is persisted; its uses are expected to be saved along with it.
            em.persist(spec);
            em.getTransaction().commit();
            em.close();

            EntityManager reader = emf.createEntityManager();
            // The id is read from the saved instance because it is known only after the persist.
            ViewModelSpec loaded = reader.find(ViewModelSpec.class, spec.getVmSpecId());
            System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(loaded));
            reader.close();
        } finally {
            emf.close();
        }
    }
}
