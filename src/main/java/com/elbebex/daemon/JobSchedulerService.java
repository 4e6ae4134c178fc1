package com.elbebex.daemon;

import android.annotation.TargetApi;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;

import java.util.Random;

import unnamed.ApplicationHolderKt;
import unnamed.JobSchedulerHelper;
import unnamed.KeepAliveStarter;
import unnamed.Logger;

@TargetApi(21)
public class JobSchedulerService extends JobService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return Service.START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger.log("kanormal", getPackageName() + ":onStartJob");
        Context ctx =
                ApplicationHolderKt.getApplicationContext2(ApplicationHolderKt.getApplication());
        Logger.log("kaproc", "KADC.result-job:" + KeepAliveStarter.start(this, "job", true, false));

        JobScheduler js = (JobScheduler) ctx.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        js.cancel(params.getJobId());
        js.cancel(67890987);
        JobSchedulerHelper.schedule(getApplicationContext(), Math.abs(new Random().nextInt()));
        Logger.log("kanormal", getPackageName() + ":onStartJob finish");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Logger.log("kanormal", getPackageName() + ":onStopJob");
        return false;
    }
}
