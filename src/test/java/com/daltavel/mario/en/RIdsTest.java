/*
 * Uses reflection to check every nested class of R except styleable. Every int field must carry
 * package byte 0x7f. All fields of one class must share one type byte that no other class uses. No
 * id may repeat within a class, and since type bytes differ between classes, ids are also distinct
 * across classes.
 */
package com.daltavel.mario.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RIdsTest {

    /** Each resource class of R holds ids 0xPPTTEEEE: package 0x7f, one type byte per class, no entry twice. */
    @Test
    public void idsArePackagedTypedAndUnique() throws IllegalAccessException {
        Map<Integer, String> classByTypeByte = new HashMap<>();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) {
                continue; // its int is an index into Gallery1, not a resource id
            }
            Set<Integer> seen = new HashSet<>();
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() != int.class) {
                    continue;
                }
                int id = field.getInt(null);
                // Bits 16 to 23 hold the type byte, so 0x7f020001 gives 0x02.
                int idTypeByte = (id >> 16) & 0xff;
                String name = type.getSimpleName() + "." + field.getName();
                // The unsigned shift keeps the top byte free of sign extension, so 0x7f020001
                // gives exactly 0x7f.
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                // The first int field sets the class's type byte, and every later field is
                // compared against it.
                if (typeByte == null) {
                    typeByte = idTypeByte;
                    String other = classByTypeByte.put(typeByte, type.getSimpleName());
                    assertTrue(name + " shares its type byte with " + other, other == null);
                }
                assertEquals(name + " type byte", (int) typeByte, idTypeByte);
                assertTrue(name + " repeats an id", seen.add(id));
                checked++;
            }
        }
        // Stops the test passing vacuously if R has no int fields to check.
        assertTrue("no ids found", checked > 0);
    }
}
