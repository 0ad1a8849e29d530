/*
 * Looks up caqm_resolution rows whose billno is in the given list and returns only the requested
 * fields.
 */
package kd.tdc.caqm.bussiness.domain.examine.service;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * 复议 领域服务
 */
public class ResolutionDomainService {

    public DynamicObject[] querySlaByBillno(String fields, List<String> billnos) {
        return new HRBaseServiceHelper("caqm_resolution").query(fields, new QFilter[] {new QFilter("billno", "in", billnos)});
    }
}
