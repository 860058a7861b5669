package J3;

import com.google.android.gms.tasks.Task;

/** Play services Task under its R8 member names: h = isSuccessful, f = getResult, e = getException. */
public final class o_2 {
    public final Task task;

    public o_2(Task task) {
        this.task = task;
    }

    public boolean h() {
        return task.isSuccessful();
    }

    public Object f() {
        return task.getResult();
    }

    public Exception e() {
        return task.getException();
    }
}
