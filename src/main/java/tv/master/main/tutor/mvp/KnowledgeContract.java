/*
 * Pairs a view that shows a page of Knowledge entries or an error with a presenter that loads a
 * page and returns its Disposable for cancelling.
 */
package tv.master.main.tutor.mvp;

import java.util.List;

import io.reactivex.disposables.Disposable;
import tv.master.basemvp.BasePresenter;
import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.Knowledge;

public interface KnowledgeContract {
    interface KnowledgeListView extends FragmentLifecycleBinder {
        void showKnowledgeList(List<Knowledge> knowledges);
        void showError();
    }

    abstract class KnowledgeListPresenter extends BasePresenter<KnowledgeListView> {
        public abstract Disposable loadKnowledge(int page, int pageSize);
    }
}
