/*
 * Part of the server stand-in (see README.md): the named actions of area C, appointments, schedules, registration, consulting room (issue 7).
 */
package server;

import com.google.gson.JsonElement;

import server.ServerStub.Req;

class ActionsC implements Actions.AreaActions {

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        return null;
    }
}
