/*
 * Holds one contest entry as a numeric id plus seven strings, set and read through plain getters
 * and setters with no checks. A new instance has id 0 and every string null until a setter runs.
 * MyContestsListAdapter reads the name, id name, result date, win status and prize from it to fill
 * a list row.
 */
package com.qualavio.luck_draw.adapter;

public class ContestsItem {
    private int id;
    private String game_name, game_id_name, username, game_email, game_win_status, game_result_date, game_prize;


    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_id_name() {
        return game_id_name;
    }

    public void setGame_id_name(String game_id_name) {
        this.game_id_name = game_id_name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGame_email() {
        return game_email;
    }

    public void setGame_email(String game_email) {
        this.game_email = game_email;
    }

    public String getGame_win_status() {
        return game_win_status;
    }

    public void setGame_win_status(String game_win_status) {
        this.game_win_status = game_win_status;
    }

    public String getGame_result_date() {
        return game_result_date;
    }

    public void setGame_result_date(String game_result_date) {
        this.game_result_date = game_result_date;
    }

    public String getGame_prize() {
        return game_prize;
    }

    public void setGame_prize(String game_prize) {
        this.game_prize = game_prize;
    }

    /**
     * Takes no arguments, so every field is filled through its setter after construction.
     */
    public ContestsItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
