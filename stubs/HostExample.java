// Stand-in for the host's part: saves a few rows into the store, then starts the four jobs.
import java.util.Arrays;
import java.util.HashMap;

import com.google.common.collect.ImmutableMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tdc.caqm.mservice.CAQMPublicityService;
import kd.tdc.caqm.mservice.CAQMUpdateNameService;
import kd.tdc.caqm.mservice.CAQMUpdateNumberService;

public class HostExample {

    public static void main(String[] args) {
        DynamicObject person = row("id", 10L, "name", "张三");
        save("caqm_cerapply", row("id", 1L, "billno", "CER-1", "actvchain", "caqm_cerapply"));
        save("caqm_resolution", row("id", 2L, "billno", "CER-1", "resoresult", "B"));
        DynamicObject activity = row("id", 3L);
        activity.getDynamicObjectCollection("handlers").addNew().set("fbasedataid_id", 31L);
        save("hrcs_activityins", activity);
        save("caqm_publicityresult", row("id", 4L, "billno", "CER-1", "person", person, "activityins", activity));
        for (String entity : new String[] {"caqm_examer", "caqm_resoer", "caqm_appealexamer", "caqm_appealresoer"}) {
            save(entity, row("id", 5L, "person", person, "name", "张三", "number", "E1"));
        }
        save("hrcs_msgrecord", row("id", 6L, "data",
            ImmutableMap.of("beforePersonId", 10L, "afterPersonId", 10L, "beforeName", "张三", "afterName", "张珊")));
        save("hrcs_msgrecord", row("id", 7L, "data", ImmutableMap.of("oldPersonId", 10L, "oldNumber", "E1", "newNumber", "E2")));

        HashMap<String, Object> param = new HashMap<>();
        param.put("businessObject", row("billno", "CER-1"));
        System.out.println("beforeInvoke: " + new CAQMPublicityService().beforeInvoke(param));
        new CAQMPublicityService().afterInvoke(param);
        System.out.println("name change: " + new CAQMUpdateNameService().handleMessage(6L));
        System.out.println("number change: " + new CAQMUpdateNumberService().handleMessage(7L));
        for (String entity : new String[] {"caqm_cerapply", "caqm_publicityresult", "caqm_examer", "caqm_resoer", "caqm_appealexamer", "caqm_appealresoer"}) {
            DynamicObject[] rows = new HRBaseServiceHelper(entity).query("actvstatus,actvchain,name,number,resulthandlers", new QFilter[0]);
            System.out.println(entity + ": " + Arrays.toString(rows));
        }
    }

    private static DynamicObject row(Object... keyValues) {
        DynamicObject obj = new DynamicObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            obj.set((String)keyValues[i], keyValues[i + 1]);
        }
        return obj;
    }

    private static void save(String entityName, DynamicObject obj) {
        new HRBaseServiceHelper(entityName).save(new DynamicObject[] {obj});
    }
}
