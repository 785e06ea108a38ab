/*
 * Posted by ProfileFragment$5 one second after a login, avatar upload or nickname update
 * broadcast. It reloads user info when the controller exists, and that restarts the refresh chain.
 */
package com.ixvonor.rongyiguang.fragment.home;

class ProfileFragment$5$1 implements Runnable {
    final ProfileFragment$5 receiver;
    
    ProfileFragment$5$1(ProfileFragment$5 receiver)
    {
        this.receiver = receiver;
    }
    
    @Override
    public void run()
    {
        if (this.receiver.fragment.userInfoController != null) {
            this.receiver.fragment.userInfoController.loadData();
        }
    }
}
