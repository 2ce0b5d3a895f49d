/*
 * Carries one event between parts of the app: an int code fixed at construction, plus an optional
 * Android Bundle and an optional String-keyed parameter map that the sender attaches through
 * setters. The CODE_ constants give the int values that getCode() returns, and the two payload
 * fields stay null until their setters run. The class holds no shared state and does no
 * dispatching itself.
 */
package com.lorvinix.event;

import android.os.Bundle;

import java.util.HashMap;

// 事件消息：事件码，附带可选的Bundle数据和参数表
public class EventMessage {
    public static final int CODE_126 = 126;
    public static final int CODE_130 = 130;
    public static final int CODE_131 = 131;
    public static final int CODE_132 = 132;
    public static final int CODE_133 = 133;
    public static final int CODE_134 = 134;
    public static final int CODE_135 = 135;
    public static final int CODE_136 = 136;
    public static final int CODE_137 = 137;
    public static final int CODE_138 = 138;
    public static final int CODE_139 = 139;

    public static final int CODE_1042 = 1042;
    public static final int CODE_1043 = 1043;
    public static final int CODE_1044 = 1044;
    public static final int CODE_10444 = 10444;
    public static final int CODE_1045 = 1045;

    public static final int CODE_1046 = 1046;

    public static final int CODE_1050 = 1050;

    public static final int CODE_1051 = 1051;
    public static final int CODE_1052 = 1052;

    public static final int CODE_1053 = 1053;
    public static final int CODE_1054 = 1054;

    public static final int CODE_1055 = 1055;

    public static final int CODE_1056 = 1056;
    public static final int CODE_1057 = 1057;

    public static final int CODE_1058 = 1058;

    public static final int CODE_14666 = 14666;

    public static final int CODE_1097 = 1097;

    public static final int CODE_1098 = 1098;

    public static final int CODE_1099 = 1099;

    public static final int CODE_1010 = 1010;

    public static final int CODE_1011 = 1011;
    public static final int CODE_1012 = 1012;
    public static final int CODE_1013 = 1013;
    public static final int CODE_1014 = 1014;
    public static final int CODE_1015 = 1015;

    public static final int CODE_10151 = 10151;
    public static final int CODE_1016 = 1016;
    public static final int CODE_1100 = 1100;
    public static final int CODE_1101 = 1101;
    public static final int CODE_1102 = 1102;
    public static final int CODE_1103 = 1103;
    public static final int CODE_1104 = 1104;

    public static final int CODE_1106 = 1106;
    public static final int CODE_1107 = 1107;
    public static final int CODE_1108 = 1108;
    public static final int CODE_1109 = 1109;

    public static final int CODE_11101 = 11101;

    public static final int CODE_1110 = 1110;

    public static final int CODE_1110111 = 1110111;


    /**
     * CODE_1104_2 has the same value as CODE_1104, so messages built with either return the same
     * getCode(), and the two cannot be separate case labels in one switch.
     */
    public static final int CODE_1104_2 = 1104;
    public static final int CODE_1105 = 1105;
    /**
     * CODE_1106_2 equals CODE_1106 in value, so receivers comparing codes see the two as one
     * event.
     */
    public static final int CODE_1106_2 = 1106;


    public static final int CODE_1059 = 1059;
    public static final int CODE_1060 = 1060;
    public static final int CODE_1061 = 1061;
    public static final int CODE_1062 = 1062;
    public static final int CODE_1063 = 1063;

    public static final int CODE_1066 = 1066;

    public static final int CODE_1067 = 1067;

    public static final int CODE_1068 = 1068;

    public static final int CODE_1070 = 1070;

    public static final int CODE_1071 = 1071;
    public static final int CODE_1069 = 1069;
    public static final int CODE_1072 = 1072;
    public static final int CODE_1073 = 1073;
    public static final int CODE_1074 = 1074;


    public static final int CODE_1081 = 1081;

    public static final int CODE_1082 = 1082;

    public static final int CODE_1083 = 1083;

    public static final int CODE_1084 = 1084;

    public static final int CODE_1085 = 1085;

    public static final int CODE_1090 = 1090;

    public static final int CODE_1091 = 1091;

    public static final int CODE_1092 = 1092;

    public static final int CODE_1093 = 1093;

    public static final int CODE_1094 = 1094;

    public static final int CODE_1095 = 1095;

    public static final int CODE_1096 = 1096;

    public static final int CODE_80 = 80;


    /**
     * CODE_1107_2 equals CODE_1107 in value; a switch can hold only one of them as a case label.
     */
    public static final int CODE_1107_2 = 1107;

    public static final int CODE_1120 = 1120;

    public static final int CODE_10072 = 10072;

    public static final int CODE_10036 = 10036;


    public static final int CODE_99 = 99;
    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_109 = 109;
    public static final int CODE_110 = 110;
    public static final int CODE_111 = 111;
    public static final int CODE_112 = 112;
    public static final int CODE_113 = 113;
    public static final int CODE_114 = 114;
    public static final int CODE_1141 = 1141;
    public static final int CODE_119 = 119;
    public static final int CODE_120 = 120;
    public static final int CODE_121 = 121;
    public static final int CODE_122 = 122;

    public static final int CODE_123 = 123;
    public static final int CODE_124 = 124;
    public static final int CODE_125 = 125;



    /**
     * Set only by the constructor and never changed afterwards, since no setter exists.
     */
    private int code;
    /**
     * Null until setParams runs; afterwards it holds the private copy that setParams builds.
     */
    private HashMap<String, Object> params;
    private Bundle data;

    /**
     * Only the code is required, so getData() and getParams() return null whenever the sender
     * skipped their setters.
     */
    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Stores the Bundle reference as given, so any later change the sender makes to that Bundle
     * shows through getData().
     */
    public void setData(Bundle data) {
        this.data = data;
    }

    public Bundle getData() {
        return data;
    }

    /**
     * Copies the entries into a new HashMap, so later edits to the caller's map do not reach this
     * message, and each call replaces earlier params instead of merging with them. A null argument
     * makes putAll throw NullPointerException.
     */
    public void setParams(HashMap<String, Object> params) {
        this.params = new HashMap<String, Object>();
        this.params.putAll(params);
    }

    /**
     * Returns the internal map itself rather than another copy, so a receiver that edits it
     * changes what every later getParams() call sees.
     */
    public HashMap<String, Object> getParams() {
        return params;
    }
}
