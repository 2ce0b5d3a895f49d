/*
 * Plain holder for a home-screen bottom item's text values, with no BaseBean parent. Each field is
 * a package-private String with a getter and setter and no checks, so classes in the same package
 * can also read and write the fields directly, bypassing the accessors.
 */
package com.tortelix.soillalaemployer.core.data.bean;

public class HomeBottomItemBean {

    String title;                   //标题
    String predictAllProject;       //累计承接项目数
    String qrCodeStr;               //项目录入二维码跳转地址
    /**
     * finished, like its neighbours, is a String rather than a boolean, so it reads null when
     * unset.
     */
    String finished;                  //进入已完成页面
    String todayProgress;           //今日工程进度跳转
    String todayParticipationCar;   //今日参运车辆跳转

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPredictAllProject() {
        return predictAllProject;
    }

    public void setPredictAllProject(String predictAllProject) {
        this.predictAllProject = predictAllProject;
    }

    public String getQrCodeStr() {
        return qrCodeStr;
    }

    public void setQrCodeStr(String qrCodeStr) {
        this.qrCodeStr = qrCodeStr;
    }

    public String getFinished() {
        return finished;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public String getTodayProgress() {
        return todayProgress;
    }

    public void setTodayProgress(String todayProgress) {
        this.todayProgress = todayProgress;
    }

    public String getTodayParticipationCar() {
        return todayParticipationCar;
    }

    public void setTodayParticipationCar(String todayParticipationCar) {
        this.todayParticipationCar = todayParticipationCar;
    }
}
