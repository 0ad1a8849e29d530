/*
 * Tests the publicity hooks and the name and number message services against the stub store, whose
 * per-entity tables are static and shared by every test. Each test therefore seeds its own ids and
 * bill numbers, so rows from other tests never match its filters. The helpers build rows from
 * name/value pairs, save them, read one property back as a string and wrap a bill number as the
 * service parameter.
 */
package kd.tdc.caqm.mservice;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tdc.caqm.bussiness.domain.apply.enums.ActvStatusEnum;
import kd.tdc.caqm.bussiness.domain.apply.enums.CerResultEnum;
import kd.tdc.caqm.bussiness.domain.publicity.enums.PublicResultStatusEnum;

/**
 * 公示申请、变更姓名与编号 MService 测试
 */
class CAQMMServiceTest {

    /**
     * Takes alternating names and values, so row("id", 11L, "billno", "B1") sets two properties;
     * an odd count runs past the end of the array, and a name that is not a String fails the cast.
     */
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

    /**
     * Reads through queryOne and then getString, so a missing id fails with a
     * NullPointerException, and a collection comes back in its toString form, which is what the
     * handler check compares.
     */
    private static String read(String entityName, long id, String property) {
        return new HRBaseServiceHelper(entityName).queryOne(property, id).getString(property);
    }

    /**
     * Hands the service a business object that carries only billno, under the "businessObject"
     * key.
     */
    private static HashMap<String, Object> param(String billno) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("businessObject", row("billno", billno));
        return param;
    }

    /**
     * Application 11 and a resolution with result C share billno B1, so beforeInvoke is expected
     * to link id 11 and copy C.
     */
    @Test
    void beforeInvokeLinksApplicationAndResolution() {
        save("caqm_cerapply", row("id", 11L, "billno", "B1"));
        save("caqm_resolution", row("id", 12L, "billno", "B1", "resoresult", "C"));
        DynamicObject obj = new CAQMPublicityService().beforeInvoke(param("B1"));
        assertEquals(11L, obj.get("cerapply"));
        assertEquals("C", obj.get("cerresoluteresult"));
    }

    /**
     * B2 has an application but no resolution, so the result is expected to fall back to the pass
     * code "A". B3 has neither, yet it still gets a create time and the waiting status "0".
     */
    @Test
    void beforeInvokeWithoutResolutionOrApplication() {
        save("caqm_cerapply", row("id", 13L, "billno", "B2"));
        assertEquals(CerResultEnum.CER_PASS.getNumber(),
            new CAQMPublicityService().beforeInvoke(param("B2")).get("cerresoluteresult"));
        DynamicObject obj = new CAQMPublicityService().beforeInvoke(param("B3"));
        assertNotNull(obj.get("createtime"));
        assertEquals(PublicResultStatusEnum.WAIT.getNumber(), obj.get("publicitystatus"));
        assertNull(obj.get("cerapply"));
        assertNull(obj.get("cerresoluteresult"));
    }

    /**
     * Two applications share A1: 21 already has a chain and 22 has none. The first chain is
     * expected to gain ",caqm_publicityresult", and the second to become that entity name alone.
     * The result row is expected to take the person's name and to swap its one handler for the
     * activity's handlers 2 and 3, stored under fbasedataid.
     */
    @Test
    void afterInvokeMovesApplicationsAndReplacesHandlers() {
        save("caqm_cerapply", row("id", 21L, "billno", "A1", "actvchain", "caqm_cerapply"));
        save("caqm_cerapply", row("id", 22L, "billno", "A1"));
        DynamicObject activity = row("id", 24L);
        activity.getDynamicObjectCollection("handlers").addNew().set("fbasedataid_id", 2L);
        activity.getDynamicObjectCollection("handlers").addNew().set("fbasedataid_id", 3L);
        save("hrcs_activityins", activity);
        DynamicObject result = row("id", 23L, "billno", "A1", "person", row("name", "李四"), "activityins", activity);
        result.getDynamicObjectCollection("resulthandlers").addNew().set("fbasedataid", 1L);
        save("caqm_publicityresult", result);
        new CAQMPublicityService().afterInvoke(param("A1"));
        assertEquals(ActvStatusEnum.CER_PUBLICYTY.getNumber(), read("caqm_cerapply", 22L, "actvstatus"));
        assertEquals("caqm_cerapply,caqm_publicityresult", read("caqm_cerapply", 21L, "actvchain"));
        assertEquals("caqm_publicityresult", read("caqm_cerapply", 22L, "actvchain"));
        assertEquals("李四", read("caqm_publicityresult", 23L, "name"));
        assertEquals("[{fbasedataid=2}, {fbasedataid=3}]", read("caqm_publicityresult", 23L, "resulthandlers"));
    }

    /**
     * An empty billno must leave the application that matches it untouched, so its status stays
     * null.
     */
    @Test
    void afterInvokeWithEmptyBillnoChangesNothing() {
        save("caqm_cerapply", row("id", 31L, "billno", ""));
        new CAQMPublicityService().afterInvoke(param(""));
        assertNull(read("caqm_cerapply", 31L, "actvstatus"));
    }

    /**
     * Examiner 52 and resoer 53 hold a spelling that differs from beforeName. The examiner is
     * expected to keep that spelling, because examiner renames also filter on the old name, while
     * the resoer is renamed on the person alone.
     */
    @Test
    void nameMessageRenamesExamersAndResoers() {
        DynamicObject person = row("id", 50L);
        save("caqm_examer", row("id", 51L, "person", person, "name", "王五"));
        save("caqm_examer", row("id", 52L, "person", person, "name", "王伍"));
        save("caqm_resoer", row("id", 53L, "person", person, "name", "王伍"));
        save("caqm_appealexamer", row("id", 54L, "person", person, "name", "王五"));
        save("caqm_appealresoer", row("id", 55L, "person", person, "name", "王五"));
        save("hrcs_msgrecord", row("id", 500L, "data",
            ImmutableMap.of("beforePersonId", 50L, "afterPersonId", "50", "beforeName", "王五", "afterName", "王六")));
        assertTrue(new CAQMUpdateNameService().handleMessage(500L).getSuccess());
        assertEquals("王六", read("caqm_examer", 51L, "name"));
        assertEquals("王伍", read("caqm_examer", 52L, "name"));
        assertEquals("王六", read("caqm_resoer", 53L, "name"));
        assertEquals("王六", read("caqm_appealexamer", 54L, "name"));
        assertEquals("王六", read("caqm_appealresoer", 55L, "name"));
    }

    /**
     * Both examiner tables hold number N1 for person 60, and both are expected to end with N2.
     */
    @Test
    void numberMessageSetsNewNumber() {
        DynamicObject person = row("id", 60L);
        save("caqm_examer", row("id", 61L, "person", person, "number", "N1"));
        save("caqm_appealexamer", row("id", 62L, "person", person, "number", "N1"));
        save("hrcs_msgrecord", row("id", 600L, "data",
            ImmutableMap.of("oldPersonId", 60L, "oldNumber", "N1", "newNumber", "N2")));
        assertTrue(new CAQMUpdateNumberService().handleMessage(600L).getSuccess());
        assertEquals("N2", read("caqm_examer", 61L, "number"));
        assertEquals("N2", read("caqm_appealexamer", 62L, "number"));
    }

    /**
     * No message record with id 999 is ever saved, so both services must report failure.
     */
    @Test
    void missingMessageRecordFails() {
        assertFalse(new CAQMUpdateNameService().handleMessage(999L).getSuccess());
        assertFalse(new CAQMUpdateNumberService().handleMessage(999L).getSuccess());
    }
}
