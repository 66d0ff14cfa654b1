package app.ui;

/**
 * Launches StartTaskCoroutine for the given id on a background scope and returns at once.
 */
public final class StartTaskAction extends ke.f_2 implements je.a_2 {
    public final DownloadsCompletedFragment owner;
    public final int id;

    public StartTaskAction(DownloadsCompletedFragment owner, int id) {
        super(0);
        this.owner = owner;
        this.id = id;
    }

    @java.lang.Override
    public final Object a() {
        da.b0_2.e(ac.f_2.a(se.g0_2.b), new StartTaskCoroutine(owner, id, null));
        return ae.i_2.a;
    }
}
