package com.brinetor.power.app;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
}
