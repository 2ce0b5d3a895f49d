/*
 * Requests credit score data through the inherited apiService. It wires each request like
 * BaseRepository.requestObservable: success goes to onSuccess, a failure message to onError, and a
 * missing network to onComplete.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.bean.CreditPointData;
import com.tortelix.soillalaemployer.core.data.bean.TotalCreditPoint;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

/**
 * 类的功能描述： 用于处理积分相关业务
 */
public class CreditPointRepository extends BaseRepository{

    /**
     * Sends map to findCreditScoreByPage unchanged, so any paging keys come from the caller.
     */
    public void fetchCreditPointData(String v, HashMap<String,Object> map, ResultCallback<CreditPointData> callback){
        addSubscribe(
                apiService.findCreditScoreByPage(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<CreditPointData>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                // onComplete is the only callback fired on the no-network path.
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(CreditPointData creditPointData) {
                                callback.onSuccess(creditPointData);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Passes memberId as an int straight to getTotalCreditScore. Nothing checks its range, so 0 or
     * negative ids are sent as given.
     */
    public void fetchTotalCreditPoint(String v,int memberId,ResultCallback<TotalCreditPoint> callback){
        addSubscribe(
                apiService.getTotalCreditScore(v,memberId)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<TotalCreditPoint>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(TotalCreditPoint creditPointData) {
                                callback.onSuccess(creditPointData);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

}
