package com.elroro.vo;

/**
 * A value object that a push notification can point at through its hash id.
 */
public interface NotifHashIdObject {

    String getNotifHashId();
}
