/*
 * Callbacks that switch the main screen to its knowledge or community tab; MainActivity implements
 * both.
 */
package com.calladex.motherbook.ui.main;

public interface MainListener {

    void onGoToKnowledge();

    void onGoToCommunity();

}
