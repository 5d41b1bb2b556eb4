/*
 * Checks by reflection that every static int in R's nested classes has top byte 0x7f, that each
 * class uses a type byte no other class uses, and that no two fields share an id.
 */
package com.rallenex.tfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RTest {

    /** The rule callers rest on when they look ids up by name: aapt's 0x7fTTEEEE scheme, one id per resource. */
    @Test
    public void idsFollowTheAaptScheme() throws Exception {
        // Map.put returns an earlier owner, so a non-null result exposes a clash of type byte or
        // id.
        Map<Integer, String> typeOwners = new HashMap<>();
        Map<Integer, String> idOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                // Only static int fields are checked, so instance fields and arrays are skipped.
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                    continue;
                }
                String name = type.getSimpleName() + "/" + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " is not in package 0x7f", 0x7f, id >>> 24);
                // For example, id 0x7f030012 gives type byte 0x03.
                int thisType = (id >> 16) & 0xff;
                // The class's first id fixes its type byte, and later fields must match it.
                if (typeByte == null) {
                    typeByte = thisType;
                    String other = typeOwners.put(typeByte, type.getSimpleName());
                    assertNull(type.getSimpleName() + " shares its type byte with " + other, other);
                }
                assertEquals(name + " has another type byte than its class", (int) typeByte, thisType);
                String twin = idOwners.put(id, name);
                assertNull(name + " has the same id as " + twin, twin);
            }
        }
        assertTrue("R holds no ids", !idOwners.isEmpty());
    }
}
