// Stand-in for the host platform's data store: one in-memory table an entity, rows keyed by "id".
package kd.hr.hbp.business.servicehelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class HRBaseServiceHelper {

    /**
     * Rows live in static in-memory maps, one per entity name, in this stub, unlike the platform
     * helper, which reads and writes the database.
     */
    private static final Map<String, Map<Object, DynamicObject>> TABLES = new HashMap<>();

    private final Map<Object, DynamicObject> table;

    public HRBaseServiceHelper(String entityName) {
        table = TABLES.computeIfAbsent(entityName, k -> new LinkedHashMap<>());
    }

    public DynamicObject[] query(String selectProperties, QFilter[] filters) {
        return table.values().stream()
            .filter(row -> Arrays.stream(filters).allMatch(f -> f.test(row)))
            .map(row -> copy(row, selectProperties)).toArray(DynamicObject[]::new);
    }

    public DynamicObject queryOne(String selectProperties, Object pk) {
        DynamicObject row = table.get(pk);
        return row == null ? null : copy(row, selectProperties);
    }

    public void save(DynamicObject[] objs) {
        for (DynamicObject obj : objs) {
            table.computeIfAbsent(obj.get("id"), k -> new DynamicObject()).getProperties().putAll(obj.getProperties());
        }
    }

    /** A copy holding id and the selected properties it has; a dotted name selects its first part. */
    private static DynamicObject copy(DynamicObject row, String selectProperties) {
        DynamicObject copy = new DynamicObject();
        copy.set("id", row.get("id"));
        for (String property : selectProperties.split(",")) {
            String name = property.trim().split("\\.")[0];
            Object value = row.get(name);
            if (value instanceof DynamicObjectCollection) {
                DynamicObjectCollection list = new DynamicObjectCollection();
                list.addAll((DynamicObjectCollection)value);
                value = list;
            }
            if (value != null) {
                copy.set(name, value);
            }
        }
        return copy;
    }
}
