/*
 * Wraps two policy requests to the server, one uploading every field of a Policy under the current
 * token and one fetching a Policy by machine number, both delivered on the schedulers RxUtil
 * applies.
 */
package com.norrerix.smartbike.mvp.model

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.bean.Policy
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import io.reactivex.Observable

object PolicyModel {
    /**
     * Each Policy property is copied into the matching named argument, so a property added to
     * Policy is not sent until it is added here too; the Observable carries no value, so callers
     * learn only of completion or error.
     */
    fun updatePolicyInfo(policy: Policy): Observable<Void> {
        return RxUtil.requestNetwork(RetrofitClient.client.updatePolicyInfo(Glob.token,
                machineNo = policy.machineNo,
                carBrand = policy.carBrand,
                carModel = policy.carModel,
                dynamoNO = policy.dynamoNO,
                name = policy.name,
                idCard = policy.idCard,
                phone = policy.phone,
                carNO = policy.carNO,
                frameNO = policy.frameNO,
                masterAddress = policy.masterAddress,
                carColor = policy.carColor,
                insuranceValidTime = policy.insuranceValidTime,
                insuranceExpireTime = policy.insuranceExpireTime,
                carFee = policy.carFee,
                policyFee = policy.policyFee,
                policyNO = policy.policyNO,
                remark = policy.remark))
                .compose(RxUtil.applySchedulers())
    }

    fun getPolicyByMachineNo(machineNo: String?): Observable<Policy> {
        return RxUtil.requestNetwork(RetrofitClient.client.getPolicyByMachineNo(Glob.token, machineNo))
                .compose(RxUtil.applySchedulers())
    }

}
