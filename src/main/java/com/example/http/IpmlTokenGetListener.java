/*
 * Declares one callback, getToken, that supplies a token string on request.
 */
package com.example.http;

/**
 * token获取监听接口
 */
public interface IpmlTokenGetListener {
    String getToken();

}
