package J3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Play services OnCompleteListener with onComplete renamed c and its Task seen through o_2. */
public interface d_2 extends OnCompleteListener {
    void c(o_2 task);

    @Override
    default void onComplete(Task task) {
        c(new o_2(task));
    }
}
