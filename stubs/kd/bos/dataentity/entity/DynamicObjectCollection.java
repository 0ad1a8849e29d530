// Stand-in for the host platform's collection of data objects.
package kd.bos.dataentity.entity;

import java.util.ArrayList;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {

    public DynamicObject addNew() {
        DynamicObject obj = new DynamicObject();
        add(obj);
        return obj;
    }
}
