package com.zalrerex.whiteboard.util;

import java.util.UUID;

/**
 * Gives the ids of new drawables: from the generator set by the program, or random ones.
 */
public class DrawableIDGenerateTool {
    /**
     * Static, so one generator serves every whiteboard in the process.
     */
    private static IDGenerator generator;

    public static void setIDGenerator(IDGenerator idGenerator) {
        generator = idGenerator;
    }

    public static String generateID() {
        // Without a generator, each id is a random UUID string.
        return generator != null ? generator.generateID() : UUID.randomUUID().toString();
    }

    public interface IDGenerator {
        String generateID();
    }
}
