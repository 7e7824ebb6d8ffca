/*
 * Singleton that keeps per-offer TaskListInfo rows in the ActiveAndroid database. It saves a
 * claimed offer, stamps its start time, flags a paid reward and marks rows deleted. Rows are found
 * by the OfferId column (saveRecord keys it with the offer's package name) or by Sku, and each
 * lookup returns the first match or null. A row counts as active only while its install time is
 * non-zero and it is not deleted. initAllTask expires active rows whose app is no longer installed
 * or whose elapsed days exceed their duration.
 */
package com.tellevio.india.manager;

import android.content.Context;
import android.text.TextUtils;

import com.activeandroid.query.Select;
import com.base.utils.AppInfoUtils;
import com.base.utils.DateUtils;
import com.tellevio.india.api.model.TaskResult;
import com.tellevio.india.bean.OffersBean;
import com.tellevio.india.model.TaskListInfo;

import java.util.Iterator;
import java.util.List;

public enum TaskListInfoManager {
    INSTANCE;

    /**
     * 保存领取任务，若无记录则新建后保存
     *
     * @param offer Offer对象
     */
    public void saveRecord(OffersBean offer) {
        // The package name is the lookup key, so an existing row for the same package is saved
        // again unchanged instead of being duplicated; fields from the new offer are not copied
        // onto it.
        TaskListInfo infoRecord = getOffer(offer.getPackageName());
        if (infoRecord == null) {
            infoRecord = new TaskListInfo(offer);
        }
        infoRecord.save();
    }

    /**
     * 任务开始，
     *
     * @param offerId offerId
     * @param time    开始时间
     */
    public void startTaskList(String offerId, long time) {
        // Empty ids are ignored, and an id with no saved row is skipped, so a start time is only
        // ever set on a row that already exists.
        if (!TextUtils.isEmpty(offerId)) {
            TaskListInfo taskListInfo = getOffer(offerId);
            if (taskListInfo != null) {
                taskListInfo.setInstallTime(time);
                taskListInfo.save();
            }
        }
    }

    /**
     * 更新任务记录
     *
     * @param results 任务结果列表
     */
    public void updateTaskList(List<TaskResult> results) {
        // Only results with rewardPaid == 1 change anything. The transaction id is matched against
        // the Sku column, and a matched row gets its install time reset to the current server
        // time.
        for (TaskResult result : results) {
            if (result.getRewardPaid() == 1) {
                TaskListInfo taskListInfo = getOfferWithSku(result.getTransactionId());
                if (taskListInfo != null) {
                    taskListInfo.setGotInstallReward(true);
                    taskListInfo.setInstallTime(AppInfoUtils.getServerTimeMillis());
                    taskListInfo.save();
                }
            }
        }
    }

    /**
     * 更新任务记录
     *
     * @param taskListInfo 已领取任务
     */
    public void updateTaskList(TaskListInfo taskListInfo) {
        if (taskListInfo != null) {
            taskListInfo.save();
        }
    }

    /**
     * 根据包名将任务记录标记为删除
     *
     * @param packageName 包名
     */
    public void removeOffer(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            TaskListInfo taskListInfo = getOffer(packageName);
            if (taskListInfo != null) {
                taskListInfo.setDeleted(true);
                taskListInfo.save();
            }
        }
    }

    /**
     * 从数据库中查询任务记录
     *
     * @param offerId offerId
     * @return TaskListInfo
     */
    public TaskListInfo getOffer(String offerId) {
        // When several rows share an OfferId, only the first returned by the query is used. An
        // empty result gives null.
        List<TaskListInfo> taskListInfo = new Select().from(TaskListInfo.class).where("OfferId = ?", offerId).execute();
        if (taskListInfo != null && taskListInfo.size() > 0) {
            return taskListInfo.get(0);
        }

        return null;
    }

    /**
     * 从数据库中查询任务记录
     *
     * @param sku sku
     * @return TaskListInfo
     */
    public TaskListInfo getOfferWithSku(String sku) {
        List<TaskListInfo> taskListInfos = new Select().from(TaskListInfo.class).where("Sku = ?", sku).execute();
        if (taskListInfos != null && taskListInfos.size() > 0) {
            return taskListInfos.get(0);
        }

        return null;
    }

    /**
     * 取出数据库中所有已开始且未删除的任务
     *
     * @return List<TaskListInfo>
     */
    public List<TaskListInfo> getOffers() {
        // Every row is loaded and then filtered in memory. Removal goes through the iterator,
        // because removing from the list inside a for-each loop would throw
        // ConcurrentModificationException. For example, a row with install time 0 or with the
        // deleted flag set is dropped.
        List<TaskListInfo> offers = new Select().from(TaskListInfo.class).execute();
        Iterator<TaskListInfo> it = offers.iterator();
        while (it.hasNext()) {
            TaskListInfo next = it.next();
            if (next.getInstallTime() == 0 || next.isDeleted()) {
                it.remove();
            }
        }
        return offers;
    }

    /**
     * 查看指定任务是否是有效的
     *
     * @param packageName 包名
     * @return Boolean
     */
    public boolean isOfferAvailable(String packageName) {
        // An offer with no row counts as available. Only a first matching row that is flagged
        // deleted makes it unavailable.
        List<TaskListInfo> taskListInfo = new Select().from(TaskListInfo.class).where("OfferId = ?", packageName).execute();
        if (taskListInfo != null && taskListInfo.size() > 0) {
            return !taskListInfo.get(0).isDeleted();
        }

        return true;
    }

    /**
     * 初始化所有任务：对已开始且未删除的任务，根据任务开始时间和现在的服务器时间计算间隔天数，
     * 如果应用未安装或者已超过任务时长，则标记为删除
     */
    public void initAllTask(Context context) {
        List<TaskListInfo> taskListInfos = new Select().from(TaskListInfo.class).execute();
        for (TaskListInfo taskListInfo : taskListInfos) {
            if (taskListInfo.getInstallTime() <= 0 || taskListInfo.isDeleted()) { //未开始或已删除则跳过
                continue;
            }

            // The stored OfferId is used as the package name for the install check.
            boolean isInstalled = AppInfoUtils.isPackageInstalled(context, taskListInfo.getOfferId());
            long startTime = taskListInfo.getInstallTime();
            long endTime = AppInfoUtils.getServerTimeMillis();
            // Example: a start 8 days before the server time against a duration of 7 gives 8 > 7,
            // so the row is deleted. At exactly 7 days the row stays.
            int interval = DateUtils.daysBetween(startTime, endTime);
            if ((!isInstalled || interval > taskListInfo.getDuration())) {
                taskListInfo.setDeleted(true);
                taskListInfo.save();
            }
        }
    }
}
