/*
 * Mutable holder of device, network, locale and app details; AdTracker fills one through e.f.a and
 * passes it to the ad request in showFullAdView. Every field carries the @a annotation, and all
 * but imei and imsi set its a attribute to a snake_case string such as "device_model". Access is
 * only through plain getters and setters, so a String field stays null, and a numeric field stays
 * 0, until its setter is called.
 */
package com.netease.leihuo.tracker.meta;

import com.netease.leihuo.tracker.b.a.a;

public class DeviceInfo {

    @a(a = "device_model")
    private String deviceModel;
    @a(a = "resolution")
    private String resolution;
    @a
    private String imei;
    @a(a = "android_id")
    private String androidId;
    @a(a = "sn")
    private String sn;
    @a(a = "mac")
    private String mac;
    @a(a = "sdk_ver")
    private String sdkVer;
    @a(a = "app_ver")
    private String appVer;
    @a(a = "os_name")
    private String osName;
    @a(a = "os_ver")
    private String osVer;
    @a(a = "device_cookie")
    private String deviceCookie;
    @a(a = "ipv4")
    private String ipv4;
    @a(a = "ipv6")
    private String ipv6;
    @a(a = "network_type")
    private String networkType;
    @a(a = "idfa")
    private String idfa;
    @a(a = "iccid")
    private String iccId;
    @a
    private String imsi;
    @a(a = "language")
    private String language;
    @a(a = "country")
    private String country;
    @a(a = "isp")
    private String isp;
    @a(a = "net_operator")
    private String netOperator;
    @a(a = "gaid")
    private String gaId;
    /**
     * lat and lng are primitive doubles, so an unset position reads as 0.0 rather than null.
     */
    @a(a = "lat")
    private double lat;
    @a(a = "lng")
    private double lng;
    @a(a = "phone_number")
    private String phoneNumber;

    /**
     * isAdult is an int, not a boolean, and defaults to 0; nothing in this class limits which
     * values it may hold.
     */
    @a(a = "is_adult")
    private int isAdult;
    /**
     * packageName has its own annotation key and its accessors at the end of the class, after
     * isAdult's.
     */
    @a(a = "package_name")
    private String packageName;

    /**
     * None of the accessors validate or copy anything; each setter stores exactly what it
     * receives, null included.
     */
    public String getAndroidId() {
        return androidId;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getCountry() {
        return country;
    }

    public String getDeviceCookie() {
        return deviceCookie;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getGaId() {
        return gaId;
    }

    public String getIccId() {
        return iccId;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getIpv4() {
        return ipv4;
    }

    public String getIpv6() {
        return ipv6;
    }

    public String getIsp() {
        return isp;
    }

    public String getLanguage() {
        return language;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMac() {
        return mac;
    }

    public String getNetOperator() {
        return netOperator;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVer() {
        return osVer;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSdkVer() {
        return sdkVer;
    }

    public String getSn() {
        return sn;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceCookie(String deviceCookie) {
        this.deviceCookie = deviceCookie;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setGaId(String gaId) {
        this.gaId = gaId;
    }

    public void setIccId(String iccId) {
        this.iccId = iccId;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNetOperator(String netOperator) {
        this.netOperator = netOperator;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Returns the raw int, unlike AdTracker.isAdult, which yields a boolean and defaults to true
     * before d_2 is set.
     */
    public int getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(int isAdult) {
        this.isAdult = isAdult;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
