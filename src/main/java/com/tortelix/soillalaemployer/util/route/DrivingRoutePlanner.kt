/*
 * Wraps the Baidu map route search as one shared object that plans driving routes and hands each
 * result to a caller's callback. Each request first installs a listener on the shared search
 * object, then starts a fee-first, traffic-aware driving search. Several routes are planned one
 * after another: the next request starts only from inside the previous result's callback. After
 * the last result, loading is switched off and the search object is destroyed.
 */
package com.tortelix.soillalaemployer.util.route

import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.tortelix.soillalaemployer.util.LogUtil
import com.tortelix.soillalaemployer.util.extend.Nodes

//单例类
class DrivingRoutePlanner private constructor() {

    /**
     * Created lazily in initRoute and set back to null by destroy, so a request after destroy
     * builds a new one.
     */
    private var routePlanSearch: RoutePlanSearch? = null

    companion object {
        //双重加锁懒加载单例
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DrivingRoutePlanner() }
    }

    //初始化路径规划
    private fun initRoute(callBack: (DrivingRouteResult?) -> Unit = {}) {
        if (routePlanSearch == null) {
            routePlanSearch = RoutePlanSearch.newInstance()
        }
        // The listener is replaced on every call, so only the latest getRoute callback receives
        // results; this is why getManyRoute waits for each result before sending the next request.
        routePlanSearch?.setOnGetRoutePlanResultListener(object : OnGetRoutePlanResultListener {
            override fun onGetWalkingRouteResult(p0: WalkingRouteResult?) {
            }

            override fun onGetTransitRouteResult(p0: TransitRouteResult?) {
            }

            override fun onGetMassTransitRouteResult(p0: MassTransitRouteResult?) {
            }

            //查询驾车路线回调
            override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {
                // A null result and any error code both reach the callback as null.
                if (result?.error == SearchResult.ERRORNO.NO_ERROR) {
                    callBack(result)
                } else {
                    callBack(null)
                }
            }

            override fun onGetIndoorRouteResult(p0: IndoorRouteResult?) {
            }

            override fun onGetBikingRouteResult(p0: BikingRouteResult?) {
            }
        })
    }

    //摧毁路线规划搜索
    private fun destroy() {
        routePlanSearch?.destroy()
        routePlanSearch = null
    }

    //获取某条路线
    fun getRoute(startNode: PlanNode, endNode: PlanNode, callBack: (DrivingRouteResult?) -> Unit = {}) {
        initRoute(callBack)
        val drivingOption = DrivingRoutePlanOption()
        drivingOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST)
        drivingOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC)
        routePlanSearch?.drivingSearch(drivingOption.from(startNode).to(endNode))
    }

    //获取多条路线
    fun getManyRoute(list: List<Nodes>, loading: (Boolean) -> Unit = {}, callBack: (Int, DrivingRouteResult?) -> Unit = { _, _ -> }) {
        //链式查询
        fun routeChain(index: Int = 0, nodes: List<Nodes> = mutableListOf(), callBack: (Int, DrivingRouteResult?) -> Unit = { _, _ -> }) {
            // The callback gets Nodes.index, not the list position. With three nodes, requests run
            // for positions 0, 1 and 2. An empty list makes nodes[0] throw after loading(true) has
            // already run.
            getRoute(nodes[index].startNode, nodes[index].endNode) { result ->
                callBack(nodes[index].index, result) // 回调
                // Integer division gives kilometres: 12345 metres logs as 12, and a missing
                // distance logs as 0.
                LogUtil.e("RouteObject  onGetDrivingRouteResult index: ", "${nodes[index].index} distance: ${result?.routeLines?.get(0)?.distance.let { it?.div(1000) ?: 0 }}")
                if (index == nodes.size - 1) {  // 当循环查询完毕
                    //结束获取loading
                    loading(false)
                    // This runs only after the last result arrives, so no search is still waiting
                    // on the object it destroys.
                    destroy()
                } else {
                    // 未查询完毕
                    routeChain(index + 1, nodes, callBack)
                }
            }
        }
        loading(true) //开启获取loading
        routeChain(nodes = list, callBack = callBack) // 入口
    }
}
