package com.zalrerex.liblog.interfaces;

/** Hands on what is left and lets go of the resources */
public interface ILifeStyle {
    void release();
}
