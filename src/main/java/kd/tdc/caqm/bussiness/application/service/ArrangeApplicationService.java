/*
 * Renames or renumbers a person's examiner and resolver rows. Each public method builds its
 * filters and hands them to update, which queries the matching rows, sets one property on each and
 * saves them back. The two entity names come from the constructor, so a subclass can run the same
 * logic on other entities.
 */
package kd.tdc.caqm.bussiness.application.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * 考试安排 应用服务
 */
public class ArrangeApplicationService {

    private final String examerEntity;

    private final String resoerEntity;

    public ArrangeApplicationService() {
        this("caqm_examer", "caqm_resoer");
    }

    protected ArrangeApplicationService(String examerEntity, String resoerEntity) {
        this.examerEntity = examerEntity;
        this.resoerEntity = resoerEntity;
    }

    /**
     * Only examiner rows that still hold beforeName are renamed, whereas resolver rows match on
     * the person alone.
     */
    public void updateExamerNameByPersonId(String beforeName, String afterName, Long personId) {
        update(examerEntity, "name", afterName, new QFilter("person.id", "=", personId), new QFilter("name", "=", beforeName));
    }

    public void updateResoerNameByPersonId(String afterName, Long personId) {
        update(resoerEntity, "name", afterName, new QFilter("person.id", "=", personId));
    }

    public void updateExamerNumByPersonId(String number, Long personId) {
        update(examerEntity, "number", number, new QFilter("person.id", "=", personId));
    }

    /**
     * Selects only the property being changed, gives every matching row the same value and saves
     * them all in one call; the filters are combined, so a row must pass each one.
     */
    private void update(String entityName, String property, String value, QFilter... filters) {
        HRBaseServiceHelper helper = new HRBaseServiceHelper(entityName);
        DynamicObject[] objs = helper.query(property, filters);
        for (DynamicObject obj : objs) {
            obj.set(property, value);
        }
        helper.save(objs);
    }
}
