/*
 * Builds the combined search screen. One request fetches a few results of each kind, and these are
 * grouped into labeled sections separated by spacers. When the search finds nothing, a second
 * request fetches recommended lessons and shows them under an empty-result prompt instead.
 * requestPage ignores the page number and size it is given, and the constructor's unbounded page
 * size makes BaseSearchProvider treat every non-empty answer as the last page. The section
 * builders share PREVIEW_COUNT, which caps the items shown per section, and formatMoreText, which
 * writes the rounded total into the count line.
 */
package tv.master.main.search.presenter;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.GetAllLiveListByPageRsp;
import tv.master.jce.YaoGuo.GetRecommendLessonsByPageReq;
import tv.master.jce.YaoGuo.GlobalSearchRsp;
import tv.master.jce.YaoGuo.Knowledge;
import tv.master.jce.YaoGuo.LessonSearchInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.Training;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.main.search.item.EmptyPromptItem;
import tv.master.main.search.item.KnowledgeItem;
import tv.master.main.search.item.LabelItem;
import tv.master.main.search.item.LabeledCountItem;
import tv.master.main.search.item.LessonSearchItem;
import tv.master.main.search.item.LiveItem;
import tv.master.main.search.item.PresenterGroupItem;
import tv.master.main.search.item.SearchItem;
import tv.master.main.search.item.SpacerItem;
import tv.master.main.search.item.TrainingActionItem;
import tv.master.main.search.item.TrainingItem;

public class GlobalSearchProvider extends BaseSearchProvider {

    /**
     * Most items listed in each section, except presenters, which are placed in one group item.
     */
    private static final int PREVIEW_COUNT = 3;
    /**
     * Number of results per kind asked of the global search.
     */
    private static final int DEFAULT_LIMIT = 4;

    public GlobalSearchProvider() {
        // With an unbounded page size, no list fills a page, so the base class never asks for a
        // further page. An empty list only hides loading.
        pageSize = Integer.MAX_VALUE;
    }

    @Override
    public Observable<ArrayList<SearchItem>> requestPage(final String keyword, int index, int size) {
        // The index and size arguments are not used, because the request is always for page one
        // with DEFAULT_LIMIT results per kind.
        CommonSearchReq req = new CommonSearchReq(LoginHelper.buildUserId(),
                keyword, 1, DEFAULT_LIMIT, 0, null);
        return ApiFactory.create(YaoGuoService.class).globalSearch(req)
                .flatMap(new Function<GlobalSearchRsp, ObservableSource<? extends ArrayList<SearchItem>>>() {
                    @Override
                    public ObservableSource<? extends ArrayList<SearchItem>> apply(GlobalSearchRsp rsp) throws Exception {
                        return resolveGlobal(rsp);
                    }

                    // Falls back to recommended lessons when the search finds nothing
                    public ObservableSource<? extends ArrayList<SearchItem>> resolveGlobal(GlobalSearchRsp rsp) {
                        // flatMap lets the answer be either a second network request or a list
                        // already built from this response. The keyword is passed along so the
                        // fallback prompt and the section labels can carry it.
                        return hasNoResults(rsp) ? loadPage(keyword) : Observable.just(buildGlobalItems(rsp, keyword));
                    }
                });
    }

    /**
     * True when the summed totals are zero or when every list is null or empty, and either
     * condition alone triggers the fallback. For example, totals of 5 with all lists empty still
     * count as no results.
     */
    private boolean hasNoResults(GlobalSearchRsp rsp) {
        int countTotal = rsp.iPresenterAllCount + rsp.iTrainingAllCount + rsp.iLessonAllCount
                + rsp.iTrainingActionAllCount + rsp.iKnowledgeAllCount;
        int countList = (rsp.vPresenters == null ? 0 : rsp.vPresenters.size())
                + (rsp.vTrainings == null ? 0 : rsp.vTrainings.size())
                + (rsp.vLessons == null ? 0 : rsp.vLessons.size())
                + (rsp.vTrainingActions == null ? 0 : rsp.vTrainingActions.size())
                + (rsp.vKnowledges == null ? 0 : rsp.vKnowledges.size());

        return countTotal == 0 || countList == 0;
    }

    /**
     * Fetches the first 30 recommended lessons for the current user, whatever the keyword, and
     * wraps them with the keyword's empty-result prompt. This private method is separate from
     * BaseSearchProvider's loadPage, which is private there and so is not overridden.
     */
    private Observable<ArrayList<SearchItem>> loadPage(final String keyword) {
        GetRecommendLessonsByPageReq request = new GetRecommendLessonsByPageReq();
        request.tId = LoginHelper.buildUserId();
        request.size = 30;
        request.offset = 0;
        return ApiFactory.create(YaoGuoService.class).getRecommendLessonsByPage(request)
                .map(new Function<GetAllLiveListByPageRsp, ArrayList<SearchItem>>() {
                    @Override
                    public ArrayList<SearchItem> apply(GetAllLiveListByPageRsp rsp) throws Exception {
                        return buildRecommendItems(rsp);
                    }

                    public ArrayList<SearchItem> buildRecommendItems(GetAllLiveListByPageRsp rsp) {
                        // Logs the whole response before it is converted.
                        Logger.e(rsp);
                        return buildLiveItems(rsp.getVInfo(), keyword);
                    }
                });
    }

    /**
     * Sections appear in the fixed order presenters, lessons, trainings, knowledge, actions. A
     * SpacerItem is added only before a non-empty section that follows another non-empty one. For
     * example, no presenters, two lessons and one action, with totals of three or fewer, give the
     * lesson label and items, a spacer, then the action label and item. A null response gives an
     * empty list.
     */
    private ArrayList<SearchItem> buildGlobalItems(GlobalSearchRsp rsp, final String keyword) {
        ArrayList<SearchItem> list = new ArrayList<>();

        if(rsp != null) {
            list.addAll(buildPresenterItems(rsp.vPresenters, rsp.iPresenterAllCount, keyword));

            ArrayList<SearchItem> lessonsItems = buildLessonItems(rsp.vLessons, rsp.iLessonAllCount, keyword);
            if(lessonsItems.size() > 0) {
                if(list.size() > 0) {
                    list.add(new SpacerItem());
                }
                list.addAll(lessonsItems);
            }

            ArrayList<SearchItem> trainingItems = buildTrainingItems(rsp.vTrainings, rsp.iTrainingAllCount, keyword);
            if(trainingItems.size() > 0) {
                if(list.size() > 0) {
                    list.add(new SpacerItem());
                }
                list.addAll(trainingItems);
            }

            ArrayList<SearchItem> knowledgeItems = buildKnowledgeItems(rsp.vKnowledges, rsp.iKnowledgeAllCount, keyword);
            if(knowledgeItems.size() > 0) {
                if(list.size() > 0) {
                    list.add(new SpacerItem());
                }
                list.addAll(knowledgeItems);
            }

            ArrayList<SearchItem> actionItems = buildActionItems(rsp.vTrainingActions, rsp.iTrainingActionAllCount, keyword);
            if(actionItems.size() > 0) {
                if(list.size() > 0) {
                    list.add(new SpacerItem());
                }
                list.addAll(actionItems);
            }
        }

        return list;
    }

    /**
     * Returns an empty list for a null or empty recommendation list, and on the first page this
     * makes the base class show its empty state. Otherwise the prompt, a spacer and a label come
     * before one LiveItem per lesson, with the first built with the extra true argument.
     */
    private ArrayList<SearchItem> buildLiveItems(ArrayList<LiveInfo> items, final String keyword) {
        ArrayList<SearchItem> list = new ArrayList<>();
        if(items != null && items.size() != 0) {
            list.add(new EmptyPromptItem(keyword));
            list.add(new SpacerItem());
            list.add(new LabelItem(R.string.search_result_recommend_lesson, true, ""));
            for (int i = 0, size = items.size(); i < size; i++) {
                if(i == 0) {
                    list.add(new LiveItem(items.get(i), true));
                } else {
                    list.add(new LiveItem(items.get(i)));
                }
            }
        }
        return list;
    }

    /**
     * Places up to four presenters into a single group item, and any further ones in the list are
     * not shown. The label's more link is hidden when the list already holds the whole total, for
     * example 3 presenters of 3, and shown for 4 of 10.
     */
    private ArrayList<SearchItem> buildPresenterItems(ArrayList<PresenterBaseInfo> items, int total, final String keyword) {
        ArrayList<SearchItem> list = new ArrayList<>();
        if(items != null && items.size() != 0) {
            LabelItem labelItem = new LabelItem(R.string.presenter_group_title);
            labelItem.hideMore = items.size() >= total;
            labelItem.moreText = keyword;
            list.add(labelItem);

            int size = items.size();
            PresenterGroupItem groupItem = new PresenterGroupItem();
            groupItem.firstPresenter = items.get(0);
            if (1 < size) {
                groupItem.secondPresenter = items.get(1);
            }
            if (2 < size) {
                groupItem.thirdPresenter = items.get(2);
            }
            if (3 < size) {
                groupItem.fourthPresenter = items.get(3);
            }
            list.add(groupItem);
        }

        return list;
    }

    /**
     * Shows at most PREVIEW_COUNT trainings after a label, with the first built with the extra
     * true argument. A count line is added only when the total exceeds PREVIEW_COUNT. For example,
     * 5 returned with a total of 42 give a label, 3 items and a line carrying the rounded count
     * 40.
     */
    private ArrayList<SearchItem> buildTrainingItems(ArrayList<Training> items, int total, final String keyword) {
        ArrayList<SearchItem> list = new ArrayList<>();
        if(items != null) {
            int size = items.size();
            if (size > 0) {
                if (size > PREVIEW_COUNT) {
                    size = PREVIEW_COUNT;
                }

                list.add(new LabelItem(R.string.train_group_title, true, keyword));
                for (int i = 0; i < size; i++) {
                    if(i == 0) {
                        list.add(new TrainingItem(items.get(i), true));
                    } else {
                        list.add(new TrainingItem(items.get(i)));
                    }
                }

                if (total > PREVIEW_COUNT) {
                    list.add(new LabeledCountItem(formatMoreText(R.string.search_result_more_train, total), 4));
                }
            }
        }

        return list;
    }

    /**
     * Uses the same layout as the training section: a label, up to PREVIEW_COUNT knowledge items,
     * and a count line when the total is above PREVIEW_COUNT. A total of 3 with 3 items gives no
     * count line.
     */
    private ArrayList<SearchItem> buildKnowledgeItems(ArrayList<Knowledge> items, int total, final String keyword) {
        ArrayList<SearchItem> list = new ArrayList<>();
        if(items != null) {
            int size = items.size();
            if (size > 0) {
                if (size > PREVIEW_COUNT) {
                    size = PREVIEW_COUNT;
                }

                list.add(new LabelItem(R.string.basic_know_group_title, true, keyword));
                for (int i = 0; i < size; i++) {
                    if(i == 0) {
                        list.add(new KnowledgeItem(items.get(i), true));
                    } else {
                        list.add(new KnowledgeItem(items.get(i)));
                    }
                }

                if (total > PREVIEW_COUNT) {
                    list.add(new LabeledCountItem(formatMoreText(R.string.search_result_more_basic_know, total), 6));
                }
            }
        }

        return list;
    }

    /**
     * Uses the same layout for training actions. A null or empty list gives an empty list, so
     * buildGlobalItems adds neither this section nor a spacer before it.
     */
    private ArrayList<SearchItem> buildActionItems(ArrayList<TrainingAction> items, int total, final String keyword) {
        ArrayList<SearchItem> list = new ArrayList<>();
        if(items != null) {
            int size = items.size();
            if (size > 0) {
                if (size > PREVIEW_COUNT) {
                    size = PREVIEW_COUNT;
                }

                list.add(new LabelItem(R.string.action_group_title, true, keyword));
                for (int i = 0; i < size; i++) {
                    if(i == 0) {
                        list.add(new TrainingActionItem(items.get(i), true));
                    } else {
                        list.add(new TrainingActionItem(items.get(i)));
                    }
                }

                if (total > PREVIEW_COUNT) {
                    list.add(new LabeledCountItem(formatMoreText(R.string.search_result_more_action, total), 5));
                }
            }
        }

        return list;
    }

    /**
     * Uses the same layout for lessons. The count line depends on the total rather than on how
     * many items came back, so a total of 12 with 4 returned items still adds it.
     */
    private ArrayList<SearchItem> buildLessonItems(ArrayList<LessonSearchInfo> items, int total, final String keyword) {
        ArrayList<SearchItem> list = new ArrayList<>();
        if(items != null) {
            int size = items.size();
            if (size > 0) {
                if (size > PREVIEW_COUNT) {
                    size = PREVIEW_COUNT;
                }

                list.add(new LabelItem(R.string.lesson_group_title, true, keyword));
                for (int i = 0; i < size; i++) {
                    if(i == 0) {
                        list.add(new LessonSearchItem(items.get(i), true));
                    } else {
                        list.add(new LessonSearchItem(items.get(i)));
                    }
                }

                if (total > PREVIEW_COUNT) {
                    list.add(new LabeledCountItem(formatMoreText(R.string.search_result_more_lesson, total), 2));
                }
            }
        }

        return list;
    }

    /**
     * Formats the string resource through the application's resources, filling in the rounded
     * count as its single integer argument.
     */
    private String formatMoreText(int resid, int roundCount) {
        return String.format(BaseApp.app.getResources().getString(resid), roundDown(roundCount));
    }

    // Counts of ten or more are rounded down to a multiple of ten
    private int roundDown(int count) {
        // For example, 37 becomes 30, 10 stays 10 and 9 stays 9.
        return count >= 10 ? count / 10 * 10 : count;
    }

}
