/*
 * Keeps six in-memory lists of message records, one per template type, on a single lazily created
 * instance, and saves each list through CacheHelper under a key tied to the current session's
 * third id. loadCachedMessages reads the six saved lists on a background thread and appends them.
 * distributeMessages sorts a batch into the lists by template pid, skips ids already present, then
 * posts an EventBus event and saves all six lists. Both background jobs and clearAll change the
 * lists only while holding LOCK, and the dispatching flag lets clearAll cut a running dispatch
 * short. The getters hand out the live lists rather than copies, so callers see later additions
 * and clears.
 */
package com.tortelix.soillalaemployer.core.view.activity.message;

import android.text.TextUtils;

import com.tortelix.soillalaemployer.App;
import com.tortelix.soillalaemployer.core.data.bean.FindMsgBean;
import com.tortelix.soillalaemployer.core.data.bean.MsgBean;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgCache {
    public static final String MSG_TYPE_KEY="msgType";
    public static final int TYPE_SYS_TEMPLATE = 1;//系统消息
    public static final int TYPE_LOGIN_TEMPLATE = 2;//登录消息
    public static final int TYPE_IDENTIFY_TEMPLATE = 3;//认证
    public static final int TYPE_ORDER_TEMPLATE = 4;//接单
    public static final int TYPE_ACCOUNT_TEMPLATE = 5;//账户
    public static final int TYPE_EXCEPTION_TEMPLATE = 6;//异常

    /**
     * Base names only; buildCacheKey appends "_" and the third id, so each session reads and
     * writes its own entries.
     */
    public static final String SYS_MSG_CACHE_KEY = "sys_msg";
    public static final String LOGIN_MSG_CACHE_KEY = "login_msg";
    public static final String IDENTIFY_MSG_CACHE_KEY = "identify_msg";
    public static final String ORDER_MSG_CACHE_KEY = "order_msg";
    public static final String ACCOUNT_MSG_CACHE_KEY = "account_msg";
    public static final String EXCEPTION_MSG_CACHE_KEY = "exception_msg";

    private static MsgCache instance;

    /**
     * Stop flag. clearAll sets it, addIfAbsent stops on it, and the first dispatch loop that sees
     * it resets it to false and stops. clearAll resets it after clearing.
     */
    private static volatile boolean dispatching;//记录分发线程状态，如果要终止主动设置为true

    /**
     * Serializes list changes made by the load thread, the dispatch thread and clearAll.
     */
    private static final Object LOCK = new Object();

    /**
     * Each list holds records of one template pid, and the getters below return these same
     * objects.
     */
    private ArrayList<FindMsgBean.DataBean.QueryResultBean> sysMsgs = new ArrayList<>();
    private ArrayList<FindMsgBean.DataBean.QueryResultBean> loginMsgs = new ArrayList<>();
    private ArrayList<FindMsgBean.DataBean.QueryResultBean> identifyMsgs = new ArrayList<>();
    private ArrayList<FindMsgBean.DataBean.QueryResultBean> orderMsgs = new ArrayList<>();
    private ArrayList<FindMsgBean.DataBean.QueryResultBean> accountMsgs = new ArrayList<>();
    private ArrayList<FindMsgBean.DataBean.QueryResultBean> exceptionMsgs = new ArrayList<>();

    private MsgCache() {
    }

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * passed the first test from creating two instances.
     */
    public static MsgCache getInstance() {
        if (instance == null) {
            synchronized (MsgCache.class) {
                if (instance == null) {
                    instance = new MsgCache();
                }
            }
        }
        return instance;
    }

    /**
     * Appends to the current lists rather than replacing them, and without the id check that
     * addIfAbsent applies, so loading twice without clearAll gives each record twice.
     */
    public void loadCachedMessages(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no third id there is no per-session key to read, so nothing is loaded.
                if (TextUtils.isEmpty(UserSessionManager.getInstance.getThirdId(App.getInstance().getContext())))
                    return;
                // All six reads finish before LOCK is taken, so the disk reads do not hold up a
                // dispatch or clearAll.
                MsgBean loadedSysMsg = (MsgBean) CacheHelper.readCache(buildCacheKey(SYS_MSG_CACHE_KEY));
                MsgBean loadedLoginMsg = (MsgBean) CacheHelper.readCache(buildCacheKey(LOGIN_MSG_CACHE_KEY));
                MsgBean loadedIdentifyMsg = (MsgBean) CacheHelper.readCache(buildCacheKey(IDENTIFY_MSG_CACHE_KEY));
                MsgBean loadedOrderMsg = (MsgBean) CacheHelper.readCache(buildCacheKey(ORDER_MSG_CACHE_KEY));
                MsgBean loadedAccountMsg = (MsgBean) CacheHelper.readCache(buildCacheKey(ACCOUNT_MSG_CACHE_KEY));
                MsgBean loadedExceptionMsg = (MsgBean) CacheHelper.readCache(buildCacheKey(EXCEPTION_MSG_CACHE_KEY));

                synchronized (LOCK) {
                // A missing cache entry or a bean with a null list leaves that list unchanged.
                if (loadedSysMsg != null && loadedSysMsg.getBeanList() != null) {
                    sysMsgs.addAll(loadedSysMsg.getBeanList());
                }
                if (loadedLoginMsg != null && loadedLoginMsg.getBeanList() != null) {
                    loginMsgs.addAll(loadedLoginMsg.getBeanList());
                }
                if (loadedIdentifyMsg != null && loadedIdentifyMsg.getBeanList() != null) {
                    identifyMsgs.addAll(loadedIdentifyMsg.getBeanList());
                }
                if (loadedOrderMsg != null && loadedOrderMsg.getBeanList() != null) {
                    orderMsgs.addAll(loadedOrderMsg.getBeanList());
                }
                if (loadedAccountMsg != null && loadedAccountMsg.getBeanList() != null) {
                    accountMsgs.addAll(loadedAccountMsg.getBeanList());
                }
                if (loadedExceptionMsg != null && loadedExceptionMsg.getBeanList() != null) {
                    exceptionMsgs.addAll(loadedExceptionMsg.getBeanList());
                }
                }
            }
        }).start();
    }

    public ArrayList<FindMsgBean.DataBean.QueryResultBean> getSysMsgs() {
        return sysMsgs;
    }

    public ArrayList<FindMsgBean.DataBean.QueryResultBean> getLoginMsgs() {
        return loginMsgs;
    }

    public ArrayList<FindMsgBean.DataBean.QueryResultBean> getIdentifyMsgs() {
        return identifyMsgs;
    }

    public ArrayList<FindMsgBean.DataBean.QueryResultBean> getOrderMsgs() {
        return orderMsgs;
    }

    public ArrayList<FindMsgBean.DataBean.QueryResultBean> getAccountMsgs() {
        return accountMsgs;
    }

    public ArrayList<FindMsgBean.DataBean.QueryResultBean> getExceptionMsgs() {
        return exceptionMsgs;
    }

    //把数据缓存到本地
    public static void saveMessagesByType(String msgCacheKey) {
        // Picks the list whose cache key matches; a key that matches none of the six saves
        // nothing.
        if (TextUtils.equals(msgCacheKey, SYS_MSG_CACHE_KEY)) {
            saveMessageList(MsgCache.getInstance().getSysMsgs(), msgCacheKey);
        } else if (TextUtils.equals(msgCacheKey, LOGIN_MSG_CACHE_KEY)) {
            saveMessageList(MsgCache.getInstance().getLoginMsgs(), msgCacheKey);
        } else if (TextUtils.equals(msgCacheKey, IDENTIFY_MSG_CACHE_KEY)) {
            saveMessageList(MsgCache.getInstance().getIdentifyMsgs(), msgCacheKey);
        } else if (TextUtils.equals(msgCacheKey, ORDER_MSG_CACHE_KEY)) {
            saveMessageList(MsgCache.getInstance().getOrderMsgs(), msgCacheKey);
        } else if (TextUtils.equals(msgCacheKey, ACCOUNT_MSG_CACHE_KEY)) {
            saveMessageList(MsgCache.getInstance().getAccountMsgs(), msgCacheKey);
        } else if (TextUtils.equals(msgCacheKey, EXCEPTION_MSG_CACHE_KEY)) {
            saveMessageList(MsgCache.getInstance().getExceptionMsgs(), msgCacheKey);
        }
    }

    /**
     * Wraps the given list in a new MsgBean and stores it under the session-scoped key, on the
     * caller's thread.
     */
    private static void saveMessageList(List<FindMsgBean.DataBean.QueryResultBean> msgs, String cacheKey) {
        for (FindMsgBean.DataBean.QueryResultBean msg : msgs) {
        }
        MsgBean msgCache = new MsgBean();
        msgCache.setBeanList(msgs);
        CacheHelper.saveCache(buildCacheKey(cacheKey), msgCache);
    }

    //分发消息数据
    public synchronized static void distributeMessages(List<FindMsgBean.DataBean.QueryResultBean> msgs) {
        // The static synchronized only covers starting the thread; the sorting and saving are
        // serialized by LOCK inside it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (LOCK) {
                // Null entries are skipped rather than checked for a template pid.
                for (FindMsgBean.DataBean.QueryResultBean msg : msgs) {
                    if (msg == null) continue;
                    if (dispatching) {//如果被终止
                        dispatching = false;
                        break;
                    }
                    // Template pid picks the list; for example a record with pid 4 goes to
                    // orderMsgs, and a pid outside 1 to 6 is dropped.
                    if (msg.getTemplatePid() == TYPE_SYS_TEMPLATE) {
                        addIfAbsent(getInstance().getSysMsgs(), msg);
                    } else if (msg.getTemplatePid() == TYPE_LOGIN_TEMPLATE) {
                        addIfAbsent(getInstance().getLoginMsgs(), msg);
                    } else if (msg.getTemplatePid() == TYPE_IDENTIFY_TEMPLATE) {
                        addIfAbsent(getInstance().getIdentifyMsgs(), msg);
                    } else if (msg.getTemplatePid() == TYPE_ORDER_TEMPLATE) {
                        addIfAbsent(getInstance().getOrderMsgs(), msg);
                    } else if (msg.getTemplatePid() == TYPE_ACCOUNT_TEMPLATE) {
                        addIfAbsent(getInstance().getAccountMsgs(), msg);
                    } else if (msg.getTemplatePid() == TYPE_EXCEPTION_TEMPLATE) {
                        addIfAbsent(getInstance().getExceptionMsgs(), msg);
                    }
                }
                // Posted after the loop, including when the loop stopped early, and before the
                // lists are saved.
                EventBus.getDefault().post(new EventMessage(1045));
                // All six lists are saved again whatever the batch contained, so a batch of one
                // order message still rewrites all six entries.
                MsgBean sysMsgCache = new MsgBean();
                sysMsgCache.setBeanList(getInstance().getSysMsgs());
                CacheHelper.saveCache(buildCacheKey(SYS_MSG_CACHE_KEY), sysMsgCache);

                MsgBean loginMsgCache = new MsgBean();
                loginMsgCache.setBeanList(getInstance().getLoginMsgs());
                CacheHelper.saveCache(buildCacheKey(LOGIN_MSG_CACHE_KEY), loginMsgCache);

                MsgBean identifyMsgCache = new MsgBean();
                identifyMsgCache.setBeanList(getInstance().getIdentifyMsgs());
                CacheHelper.saveCache(buildCacheKey(IDENTIFY_MSG_CACHE_KEY), identifyMsgCache);

                MsgBean orderMsgCache = new MsgBean();
                orderMsgCache.setBeanList(getInstance().getOrderMsgs());
                CacheHelper.saveCache(buildCacheKey(ORDER_MSG_CACHE_KEY), orderMsgCache);

                MsgBean accountMsgCache = new MsgBean();
                accountMsgCache.setBeanList(getInstance().getAccountMsgs());
                CacheHelper.saveCache(buildCacheKey(ACCOUNT_MSG_CACHE_KEY), accountMsgCache);

                MsgBean exceptionMsgCache = new MsgBean();
                exceptionMsgCache.setBeanList(getInstance().getExceptionMsgs());
                CacheHelper.saveCache(buildCacheKey(EXCEPTION_MSG_CACHE_KEY), exceptionMsgCache);
                }
            }
        }).start();
    }

    /**
     * For example, cache name "sys_msg" and third id "u7" give "sys_msg_u7"; a null id gives
     * "sys_msg_null" by string concatenation.
     */
    private static String buildCacheKey(String cacheName) {
        return cacheName + "_" + UserSessionManager.getInstance.getThirdId(App.getInstance().getContext());
    }

    //添加数据时防止重复
    private static void addIfAbsent(ArrayList<FindMsgBean.DataBean.QueryResultBean> allMsgs, FindMsgBean.DataBean.QueryResultBean msg) {
        // Linear scan by id: a stored record whose getId matches the new record's marks it as a
        // duplicate, so each add costs one pass over the list.
        boolean isUniqueData = true;
        for (FindMsgBean.DataBean.QueryResultBean innerMsg : allMsgs) {
            if (dispatching) {
                break;
            }
            if (innerMsg.getId() == msg.getId()) {
                isUniqueData = false;
                break;
            }
        }
        // Checked again after the scan so that a stop raised mid-scan leaves the list unchanged.
        if (isUniqueData && !dispatching) {
            allMsgs.add(msg);
        }
    }

    /**
     * Clears only the in-memory lists; saved entries stay on disk until the next save overwrites
     * them.
     */
    public void clearAll(){
        // Raised before LOCK is taken, so a dispatch loop holding the lock can notice the flag,
        // stop early and release the lock.
        dispatching=true;
        synchronized (LOCK) {
        sysMsgs.clear();
        loginMsgs.clear();
        identifyMsgs.clear();
        orderMsgs.clear();
        accountMsgs.clear();
        exceptionMsgs.clear();
        dispatching=false;
        }
    }
}
