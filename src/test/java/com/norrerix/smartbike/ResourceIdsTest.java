/*
 * Checks that every static int field in each nested class of R has the same value as the entry of
 * that type and name in target/R.txt. It collects every mismatch first, so one failure lists them
 * all.
 */
package com.norrerix.smartbike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The hand-written R.java must agree with the resource table that aapt2 linked (target/R.txt). */
public class ResourceIdsTest {

    @Test
    public void everyFieldOfRIsLinkedWithItsValue() throws Exception {
        Map<String, Integer> linked = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get("target/R.txt"))) {
            // A line such as "int id btn_next 0x7f0a0001" splits into kind, type, name and value,
            // and Integer.decode reads the 0x form. Lines of other shapes, such as int[] styleable
            // arrays, are skipped.
            String[] part = line.split(" ");
            if (part.length == 4 && part[0].equals("int")) {
                linked.put(part[1] + "/" + part[2], Integer.decode(part[3]));
            }
        }
        List<String> wrong = new ArrayList<>();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Leaves out int[] styleable fields and anything non-static, matching the lines
                // kept from R.txt.
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) continue;
                String key = type.getSimpleName() + "/" + field.getName();
                Integer value = linked.get(key);
                checked++;
                // One side is a primitive int, so the Integer is unboxed and the values, not
                // references, are compared.
                if (value == null || value != field.getInt(null)) {
                    wrong.add(key + " R.java=0x" + Integer.toHexString(field.getInt(null)) + " linked=" + (value == null ? "missing" : "0x" + Integer.toHexString(value)));
                }
            }
        }
        // Makes a pass that compared nothing fail, for example if R had no nested classes.
        assertTrue("no field of R.java was found in the linked table", checked > 0);
        assertEquals("fields missing or linked at another id: " + wrong, 0, wrong.size());
    }
}
