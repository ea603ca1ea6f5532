package elvetro;

import mvp.BaseView;

import com.ixravel.elvetro.ElvetroFragment;

import java.util.List;

public final class ElvetroPresenter implements ElvetroPresenterContract {
    public final ElvetroView view;
    public List colors = new java.util.ArrayList();
    public List makers = new java.util.ArrayList();

    /**
     * The view must be a ElvetroFragment; the constructor registers this presenter with it.
     */
    public ElvetroPresenter(BaseView baseView) {
        ElvetroView elvetroView = (ElvetroView) baseView;
        this.view = elvetroView;
        ((ElvetroFragment) elvetroView).setPresenter(this);
    }
}
