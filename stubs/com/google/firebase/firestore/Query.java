// Stand-in for com.google.firebase.firestore.Query (Cloud Firestore, not served here): an
// immutable query over one collection of the in-memory store. Filters are ANDed;
// whereEqualTo(f, null) matches a null or missing field; range filters need a value of the
// same kind (number, Timestamp, String) and exclude documents without it; orderBy is
// ascending (documents without the field excluded), ties and unordered results go by id;
// limit applies last.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query {
    final FirebaseFirestore db;
    final String path;
    private final List<Predicate<Map<String, Object>>> filters;
    private final List<String> orderBy;
    private final long limit;

    Query(FirebaseFirestore db, String path) {
        this(db, path, List.of(), List.of(), -1);
    }

    private Query(FirebaseFirestore db, String path, List<Predicate<Map<String, Object>>> filters,
                  List<String> orderBy, long limit) {
        this.db = db;
        this.path = path;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    private Query filter(Predicate<Map<String, Object>> p) {
        List<Predicate<Map<String, Object>>> f = new ArrayList<>(filters);
        f.add(p);
        return new Query(db, path, f, orderBy, limit);
    }

    public Query whereEqualTo(String field, Object value) {
        Object v = Values.copy(value);
        if (v == null) return filter(doc -> Values.get(doc, field) == null);
        return filter(doc -> Values.has(doc, field) && Values.equal(Values.get(doc, field), v));
    }

    public Query whereGreaterThan(String field, Object value) {
        Object v = Values.copy(value);
        return filter(doc -> {
            Integer c = Values.compareSameKind(Values.get(doc, field), v);
            return c != null && c > 0;
        });
    }

    public Query whereLessThan(String field, Object value) {
        Object v = Values.copy(value);
        return filter(doc -> {
            Integer c = Values.compareSameKind(Values.get(doc, field), v);
            return c != null && c < 0;
        });
    }

    public Query orderBy(String field) {
        List<String> o = new ArrayList<>(orderBy);
        o.add(field);
        return new Query(db, path, filters, o, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("limit must be positive");
        return new Query(db, path, filters, orderBy, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        synchronized (db.lock) {
            for (Map.Entry<String, HashMap<String, Object>> e : db.documents(path).entrySet()) {
                Map<String, Object> doc = e.getValue();
                if (filters.stream().allMatch(f -> f.test(doc))
                        && orderBy.stream().allMatch(f -> Values.has(doc, f))) {
                    result.add(new QueryDocumentSnapshot(e.getKey(), Values.copyMap(doc)));
                }
            }
        }
        // stable sort: equal keys keep id order
        result.sort((a, b) -> {
            for (String f : orderBy) {
                int c = Values.compareForOrder(a.get(f), b.get(f));
                if (c != 0) return c;
            }
            return 0;
        });
        List<QueryDocumentSnapshot> limited =
                limit >= 0 && result.size() > limit ? new ArrayList<>(result.subList(0, (int) limit)) : result;
        return FirebaseFirestore.succeeded(new QuerySnapshot(limited));
    }
}
