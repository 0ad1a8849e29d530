/*
 * Wraps one helper for caqm_publicityresult. bResultQuery passes filters built by the caller
 * straight to the query, and bResultUpdate saves the rows it is given.
 */
package kd.tdc.caqm.bussiness.domain.publicity;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * 公示结果 领域服务
 */
public class PublicityDomainService {

    private final HRBaseServiceHelper helper = new HRBaseServiceHelper("caqm_publicityresult");

    public DynamicObject[] bResultQuery(String fields, QFilter[] filters) {
        return helper.query(fields, filters);
    }

    public void bResultUpdate(DynamicObject[] objs) {
        helper.save(objs);
    }
}
