package com.android.zxing.common;

import android.os.AsyncTask;

/**
 * 异步任务接口
 */
public interface AsyncTaskExecInterface {

  <T> void execute(AsyncTask<T, ?, ?> asyncTask, T... params);

}
