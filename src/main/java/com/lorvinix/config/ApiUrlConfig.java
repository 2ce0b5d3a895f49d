package com.lorvinix.config;

import com.tortelix.soillalaemployer.session.ApiUrls;

/**
 * 接口地址配置
 */
public class ApiUrlConfig {

    /**
     * Name of the Java system property that sets the server address, for example
     * -Dsoillala.api.base=http://host:port/ . The value must end in "/".
     */
    public static final String BASE_URL_PROPERTY = "soillala.api.base";

    /**
     * Base address of every EmployerApi request, read by HttpHelper when it is first created.
     * Without the property it is the app's own ApiUrls.apiBaseUrl.
     */
    public static String BASE_URL = System.getProperty(BASE_URL_PROPERTY, ApiUrls.apiBaseUrl);
}
