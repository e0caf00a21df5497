/*
 * Adapts one Task listener to the completion callback zza(Task), chosen by constructor: ids 0 to 4
 * cover canceled, complete, failure, success and continuation listeners. Ids 0 to 3 keep the
 * listener in zzc and a lock in zzb; id 4 keeps the continuation in zzb and a zzw in zzc. The
 * onSuccess, onFailure and onCanceled methods forward results to that zzw, so they fit only id 4.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class zzh implements zzq, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int $r8$classId;
    /**
     * Executor for ids 1 to 4; for id 0 it holds the zzt passed in.
     */
    public final Executor zza;
    /**
     * Lock object for ids 0 to 3; for id 4 it holds the continuation and is never locked.
     */
    public final Object zzb;
    public final Object zzc;

    public zzh(zzt taskExecutorHolder, OnCanceledListener onCanceledListener) {
        this.$r8$classId = 0;
        this.zzb = new Object();
        this.zza = taskExecutorHolder;
        this.zzc = onCanceledListener;
    }

    /**
     * Skips unsuccessful tasks and a null listener, then posts the work to the executor.
     */
    private final void zza$com$google$android$gms$tasks$zzn(Task task) {
        if (task.isSuccessful()) {
            synchronized (this.zzb) {
                if (((OnSuccessListener) this.zzc) == null) {
                    return;
                }
            }
            this.zza.execute(new zzk(this, task, (byte) 0));
        }
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        ((zzw) this.zzc).zze();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        ((zzw) this.zzc).zzc(exc);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        ((zzw) this.zzc).zza(obj);
    }

    // Dispatches the finished task according to the kind of listener held.
    @Override // com.google.android.gms.tasks.zzq
    public final void zza(Task task) {
        switch (this.$r8$classId) {
            case 0:
                // Runs only when the task's zzd is set, calling the listener inline on the
                // caller's thread while holding the lock.
                if (((zzw) task).zzd) {
                    synchronized (this.zzb) {
                        if (((OnCanceledListener) this.zzc) == null) {
                            return;
                        }
                    }
                    ((zzt) this.zza).getClass();
                    synchronized (this.zzb) {
                        OnCanceledListener onCanceledListener = (OnCanceledListener) this.zzc;
                        if (onCanceledListener != null) {
                            onCanceledListener.onCanceled();
                        }
                    }
                    return;
                }
                return;
            case 1:
                synchronized (this.zzb) {
                }
                // Posts for every outcome.
                this.zza.execute(new zzc(this, task));
                return;
            case 2:
                // Fires only when the task neither succeeded nor has zzd set.
                if (!task.isSuccessful() && !((zzw) task).zzd) {
                    synchronized (this.zzb) {
                        if (((OnFailureListener) this.zzc) == null) {
                            return;
                        }
                    }
                    this.zza.execute(new zzk(this, task));
                }
                return;
            case 3:
                zza$com$google$android$gms$tasks$zzn(task);
                return;
            default:
                // Id 4 posts for every outcome; the continuation runs on the executor.
                this.zza.execute(new zzk(this, task, '\0'));
                return;
        }
    }

    public zzh(Executor executor, OnCompleteListener onCompleteListener) {
        this.$r8$classId = 1;
        this.zzb = new Object();
        this.zza = executor;
        this.zzc = onCompleteListener;
    }

    public zzh(Executor executor, OnFailureListener onFailureListener) {
        this.$r8$classId = 2;
        this.zzb = new Object();
        this.zza = executor;
        this.zzc = onFailureListener;
    }

    public zzh(Executor executor, OnSuccessListener onSuccessListener) {
        this.$r8$classId = 3;
        this.zzb = new Object();
        this.zza = executor;
        this.zzc = onSuccessListener;
    }

    /**
     * No lock is allocated here; the flagged task receives results through the forwarding listener
     * methods.
     */
    public zzh(Executor executor, SuccessContinuation successContinuation, zzw flaggedTask) {
        this.$r8$classId = 4;
        this.zza = executor;
        this.zzb = successContinuation;
        this.zzc = flaggedTask;
    }
}
