/*
 * Builds a random string of the given length from the digits 0-9 and the lowercase letters a-z.
 */
package de.jallabex.core.utils.IDManager;

import java.util.Random;

public class IDManager {

    /**
     * A length of zero or less gives an empty string.
     */
    public static String generateID(int length) {
        String id = "";
        for (int i = 0; i < length; i++) {
            id += Character.forDigit(new Random().nextInt(36), 36);
        }
        return id;
    }
}
