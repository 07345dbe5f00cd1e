/*
 * Part of the server stand-in (see README.md): the named actions of area E, statistics, stored value, daily income and expenses, attendance (issue 9).
 */
package server;

import com.google.gson.JsonElement;

import server.ServerStub.Req;

class ActionsE implements Actions.AreaActions {

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        return null;
    }
}
