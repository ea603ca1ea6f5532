package elvetro;

import app.mvp.BaseView;

import com.ixravel.elvetro.ElvetroFragment;

import java.util.List;

public final class ElvetroPresenter implements DeleteCarContract {
    public final ElvetroView view;
    public List items;
    public List selections;

    /**
     * The view must be a ElvetroFragment; the constructor registers this presenter with it.
     */
    public ElvetroPresenter(BaseView baseView) {
        ElvetroView elvetroView = (ElvetroView) baseView;
        this.view = elvetroView;
        ((ElvetroFragment) elvetroView).setPresenter(this);
    }
}
