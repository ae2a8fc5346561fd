// Stand-in helper (not part of the real Firestore API): how the in-memory Firestore stand-in
// copies, normalises, compares and addresses field values. Replaces the real client's value
// encoding: integral numbers become Long, floating ones Double, collections ArrayList, maps
// HashMap, java.util.Date a Timestamp; every write and read is a deep copy.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Values {
    private Values() {}

    /** Deep copy in stored form; throws IllegalArgumentException for unsupported types. */
    static Object copy(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Timestamp) return v;
        if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        }
        if (v instanceof Float || v instanceof Double) return ((Number) v).doubleValue();
        if (v instanceof Date d) return new Timestamp(d);
        if (v instanceof Map<?, ?> m) return copyMap(m);
        if (v instanceof Collection<?> c) {
            ArrayList<Object> out = new ArrayList<>(c.size());
            for (Object o : c) out.add(copy(o));
            return out;
        }
        throw new IllegalArgumentException("Unsupported Firestore value type: " + v.getClass().getName());
    }

    static HashMap<String, Object> copyMap(Map<?, ?> m) {
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : m.entrySet()) {
            if (!(e.getKey() instanceof String key)) {
                throw new IllegalArgumentException("Firestore map keys must be Strings: " + e.getKey());
            }
            out.put(key, copy(e.getValue()));
        }
        return out;
    }

    /** Document data given to add/set: must be a Map. */
    static HashMap<String, Object> toDocument(Object data) {
        if (!(data instanceof Map<?, ?> m)) {
            throw new IllegalArgumentException("Document data must be a Map, got " + (data == null ? "null" : data.getClass().getName()));
        }
        return copyMap(m);
    }

    /** Field/value pairs of update(field, value, more...), values in stored form, in order. */
    static Map<String, Object> pairs(String field, Object value, Object[] more) {
        if (more.length % 2 != 0) throw new IllegalArgumentException("update() needs field/value pairs");
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        out.put(field, copy(value));
        for (int i = 0; i < more.length; i += 2) {
            if (!(more[i] instanceof String f)) throw new IllegalArgumentException("Field path must be a String: " + more[i]);
            out.put(f, copy(more[i + 1]));
        }
        return out;
    }

    /** Whether the dotted path is present (possibly with a null value). */
    static boolean has(Map<String, Object> doc, String path) {
        Object cur = doc;
        for (String part : path.split("\\.", -1)) {
            if (!(cur instanceof Map<?, ?> m) || !m.containsKey(part)) return false;
            cur = m.get(part);
        }
        return true;
    }

    /** Value at the dotted path, or null. */
    static Object get(Map<String, Object> doc, String path) {
        Object cur = doc;
        for (String part : path.split("\\.", -1)) {
            if (!(cur instanceof Map<?, ?> m)) return null;
            cur = m.get(part);
        }
        return cur;
    }

    /** Sets the dotted path, creating or replacing intermediate maps. */
    @SuppressWarnings("unchecked")
    static void set(Map<String, Object> doc, String path, Object value) {
        String[] parts = path.split("\\.", -1);
        Map<String, Object> cur = doc;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = cur.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                cur.put(parts[i], next);
            }
            cur = (Map<String, Object>) next;
        }
        cur.put(parts[parts.length - 1], value);
    }

    /** SetOptions.merge(): nested maps merge, anything else replaces. */
    @SuppressWarnings("unchecked")
    static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            Object old = into.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) {
                merge((Map<String, Object>) old, (Map<String, Object>) e.getValue());
            } else {
                into.put(e.getKey(), e.getValue());
            }
        }
    }

    /** Equality by value; numbers compare across types. Arguments in stored form. */
    static boolean equal(Object a, Object b) {
        if (a instanceof Number x && b instanceof Number y) return compareNumbers(x, y) == 0;
        if (a instanceof List<?> x && b instanceof List<?> y) {
            if (x.size() != y.size()) return false;
            for (int i = 0; i < x.size(); i++) if (!equal(x.get(i), y.get(i))) return false;
            return true;
        }
        if (a instanceof Map<?, ?> x && b instanceof Map<?, ?> y) {
            if (!x.keySet().equals(y.keySet())) return false;
            for (Object k : x.keySet()) if (!equal(x.get(k), y.get(k))) return false;
            return true;
        }
        return Objects.equals(a, b);
    }

    /** Compares two values of the same kind (number, Timestamp, String, Boolean); null if not comparable. */
    static Integer compareSameKind(Object a, Object b) {
        if (a instanceof Number x && b instanceof Number y) return compareNumbers(x, y);
        if (a instanceof Timestamp x && b instanceof Timestamp y) return x.compareTo(y);
        if (a instanceof String x && b instanceof String y) return x.compareTo(y);
        if (a instanceof Boolean x && b instanceof Boolean y) return x.compareTo(y);
        return null;
    }

    /** Total order for orderBy: null < boolean < number < timestamp < string < list < map. */
    static int compareForOrder(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        Integer c = compareSameKind(a, b);
        if (c != null) return c;
        if (a instanceof List<?> x && b instanceof List<?> y) {
            for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                int e = compareForOrder(x.get(i), y.get(i));
                if (e != 0) return e;
            }
            return Integer.compare(x.size(), y.size());
        }
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        return 6;
    }

    private static int compareNumbers(Number x, Number y) {
        if (x instanceof Long && y instanceof Long) return Long.compare(x.longValue(), y.longValue());
        return Double.compare(x.doubleValue(), y.doubleValue());
    }
}
