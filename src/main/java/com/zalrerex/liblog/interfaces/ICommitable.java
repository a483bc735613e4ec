package com.zalrerex.liblog.interfaces;

/** Hands on what was buffered */
public interface ICommitable {
    void commit();
}
