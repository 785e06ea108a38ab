package com.ixvonor.rongyiguang.event;

/**
 *  打开或关闭 侧滑菜单
 */
public class DrawerOpenOrCloseEvent {

    /**
     * isOpen and isClose are separate flags; nothing here keeps them consistent.
     */
    public boolean isOpen;  //开 还是关
    public boolean isClose;   //是否因关闭 刷新界面

    public String tag;   //携带的一些标识数据

}
