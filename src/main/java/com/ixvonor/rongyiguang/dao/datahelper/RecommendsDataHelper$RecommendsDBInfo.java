package com.ixvonor.rongyiguang.dao.datahelper;
