package com.belvodex.ipb.policy.domain;

/**
 * An object that holds the packages applied to it: the current one is its package info.
 */
public interface PackageHolder {

    PackageInfoEntity getPackageInfo();
}
