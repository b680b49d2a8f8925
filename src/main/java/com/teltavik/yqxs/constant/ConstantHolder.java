/*
 * Holds an int for the fragment currently shown, in one eagerly created instance reached through
 * getInstance; the private constructor prevents other instances.
 */
package com.teltavik.yqxs.constant;

/**
 * 储存常量类
 */
public class ConstantHolder {
    private static ConstantHolder ourInstance = new ConstantHolder();

    public static ConstantHolder getInstance() {
        return ourInstance;
    }

    /**
     * 当前显示的Fragment
     */
    private int currentFragment;


    private ConstantHolder() {
    }

    public int getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentFragment(int currentFragment) {
        this.currentFragment = currentFragment;
    }

}
