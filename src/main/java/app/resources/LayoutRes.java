/*
 * Layout resource ids under role names. A field's name often differs from its file, as with
 * eventItem, gridItem and termListFragment, so look the mapping up here. The fields are non-final
 * static ints, so an assignment anywhere changes what every reader gets.
 */
package app.resources;

import com.seltavik.ld.dict.R;

public abstract class LayoutRes {
    public static int categoryGroup = R.layout.item_category_group;
    public static int categoryListItem = R.layout.item_category_list;
    public static int choiceListItem = R.layout.item_choice_list;
    public static int crossLinkChild = R.layout.item_cross_link_child;
    public static int crossLinkGroup = R.layout.item_cross_link_group;
    public static int detailChildItem = R.layout.item_detail_child;
    public static int detailGroupItem = R.layout.item_detail_group;
    public static int detailRow = R.layout.item_details_layout;
    public static int entryListItem = R.layout.item_entry_list;
    public static int eventItem = R.layout.historical_cardlayout;
    public static int gridItem = R.layout.topic_items;
    public static int listItem = R.layout.item_list;
    public static int monthEventsPage = R.layout.event_recycler_view;
    public static int optionRow = R.layout.item_option_row;
    public static int quizSelectionFragment = R.layout.fragment_quiz_selection2;
    /**
     * scrambleGame is the layout GuessWordChallengeFragment inflates; scrambleGameFragment and
     * scrambleQuizFragment name other layouts.
     */
    public static int scrambleGame = R.layout.fragment_scramble_game;
    public static int scrambleGameFragment = R.layout.fragment_scramble_game3;
    public static int scrambleQuizFragment = R.layout.fragment_scramble_quiz;
    public static int statsListItem = R.layout.item_stats_list;
    public static int statusListItem = R.layout.item_status_list;
    public static int synonymQuizFragment = R.layout.fragment_synonym_quiz;
    public static int termGroup = R.layout.item_term_group;
    public static int termItem = R.layout.item_term;
    /**
     * termListFragment points at an activity layout despite its name.
     */
    public static int termListFragment = R.layout.activity_list_of_terms;
    public static int textItem = R.layout.item_text;
}
