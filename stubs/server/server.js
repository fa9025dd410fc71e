// Stand-in for the app's own HTTP API (app.route.paths.ApiUrls), which can't be had here.
// Node's http module only. Every path answers HTTP 200 with the envelope ResultInfo parses,
// {"code": 1 on success else 0, "msg", "data"}, from an in-memory store loaded from data.json at
// start; the writes change that store. Usage: node stubs/server/server.js [port] [data.json]
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');

const port = Number(process.argv[2] || 8090);
const store = JSON.parse(fs.readFileSync(process.argv[3] || path.join(__dirname, 'data.json'), 'utf8'));

class BadRequest extends Error {}
const ok = (data) => ({ code: 1, msg: store.messages.ok, data });
const fail = (key, msg) => ({ code: 0, msg: msg || store.messages[key] || key });
const need = (p, ...keys) => keys.map((k) => { if (p[k] === undefined) throw new BadRequest(); return p[k]; });
const num = (v) => { if (!/^\d+$/.test(v)) throw new BadRequest(); return Number(v); };
const games = (ids) => ids.map((id) => store.games.find((g) => g.adid === id)).filter(Boolean);
const page = (list, p) => p.page === undefined ? list
    : list.slice((num(p.page) - 1) * store.page_size, num(p.page) * store.page_size);
const money = (a, b) => (Number(a) + Number(b)).toFixed(2);

// The caller: the logged-in user, else the device; an unknown one gets a new account.
function user(p) {
    const id = p.userid || p.imeil;
    if (!id) throw new BadRequest();
    if (!store.users[id]) store.users[id] = Object.assign(JSON.parse(JSON.stringify(store.new_user)), { invite_code: String(store.next_invite_code++) });
    return store.users[id];
}

// Credits the reward the store holds for code, once per user.
function credit(p, code) {
    const u = user(p);
    if (!code || !(code in store.rewards)) return fail('unknown_reward');
    if (u.claimed.includes(code)) return fail('claimed');
    u.claimed.push(code);
    u.balance = money(u.balance, store.rewards[code]);
    return ok({ money: store.rewards[code] });
}

const H = {
    gameList: (p) => ok({ list: page(games(store.home), p) }),
    bannerGameList: () => ok(Object.assign({}, store.banner, { list: games(store.banner.list), recommend_ad_more: games(store.banner.recommend_ad_more) })),
    search: (p) => {
        const [type] = need(p, 'search_type');
        if (type === '3') return ok({ list: games(store.hot) });
        const [word] = need(p, 'word');
        if (type === '2') return ok({ list: store.games.filter((g) => (g.tags || []).includes(word)) });
        if (type !== '1') throw new BadRequest();
        const list = store.games.filter((g) => g.adname.includes(word));
        return ok({ list: p.len === undefined ? list : list.slice(0, num(p.len)) });
    },
    gameCards: () => ok({ list: store.cards.list, gao_fan_ad: games(store.cards.gao_fan_ad) }),
    newbiesTask: () => ok(store.newbiesTask),
    newbiesTask5: () => ok(store.newbiesTask5),
    actCenter: (p) => {
        const [type] = need(p, 'type_id');
        const list = store.actCenter.details[type === '-1' ? store.actCenter.tab_list[0].type_id : type];
        return list ? ok({ tab_list: store.actCenter.tab_list, details_list: list }) : fail('unknown_type');
    },
    markVisited: (p) => {
        const [id] = need(p, 'id');
        const item = [].concat(...Object.values(store.actCenter.details)).find((d) => d.id === id);
        if (!item) return fail('unknown_id');
        item.is_visit = '1';
        return ok({});
    },
    dianZhuanGames: () => ok(Object.assign({}, store.dianZhuan, { new_ad: games(store.dianZhuan.new_ad) })),
    partJobIndex: () => ok(store.partJobIndex),
    interceptionAd: () => ok(store.interceptionAd),
    newbiesIndex: () => ok(store.newbiesIndex),
    inviteInfo: (p) => { const u = user(p); return ok({ invite_code: u.invite_code, reward_money: u.invite_reward }); },
    rewardStatus: (p) => { const u = user(p); return ok({ invite_reward: u.invite_reward, balance: u.balance }); },
    inviteRecord: (p) => {
        const [, key] = need(p, 'page', 'search_key');
        const word = decodeURIComponent(key.replace(/\+/g, ' ')); // the app encodes it once more
        const list = user(p).records.filter((r) => (!p.activation || r.activation === p.activation)
            && (r.nickname.includes(word) || r.userid.includes(word)));
        return ok({ list: page(list, p) });
    },
    apprenticeStatus: (p) => {
        const [id, status] = need(p, 'apprentice_id', 'status');
        const record = user(p).records.find((r) => r.userid === id);
        if (!record) return fail('unknown_id');
        record.but_status = status;
        return ok({});
    },
    bindCode: (p) => {
        const u = user(p);
        const code = p.bind_code || '';
        if (!code) return fail('code_empty');
        if (code === u.invite_code) return fail('code_own');
        if (u.bound_code) return fail('already_bound');
        if (!Object.values(store.users).some((o) => o.invite_code === code)) return fail('code_unknown');
        u.bound_code = code;
        return ok({});
    },
    applyReward: (p) => {
        const u = user(p);
        const [amount] = need(p, 'reward_money');
        if (!(Number(amount) > 0) || Number(amount) > Number(u.invite_reward)) return fail('bad_money');
        u.invite_reward = money(u.invite_reward, -amount);
        u.balance = money(u.balance, amount);
        return ok({ money: money(amount, 0) });
    },
    partReward: (p) => credit(p, p.reward_code),
    videoRedReceive: (p) => credit(p, p.reward_code),
    newbiesTaskReport: (p) => credit(p, p.reward_code),
    newbiesRedReceive: (p) => credit(p, p.reward_code || store.newbiesIndex.red_code),
    checkGameTask: (p) => {
        const [adid, taskId] = need(p, 'adid', 'task_id');
        const task = store.game_tasks.find((t) => t.adid === adid && t.task_id === taskId);
        if (!task) return fail('unknown_task');
        return task.allowed ? ok({ adid, task_id: taskId }) : fail(null, task.msg);
    },
    update: (p) => { const [type] = need(p, 'package_type'); return store.updates[type] ? ok(store.updates[type]) : fail('no_update'); },
};

http.createServer((req, res) => {
    let body = '';
    req.setEncoding('utf8');
    req.on('data', (chunk) => { body += chunk; });
    req.on('end', () => {
        let out;
        try {
            const url = new URL(req.url, 'http://127.0.0.1');
            const name = url.pathname.replace(/^\/+|\/+$/g, '');
            if (body && !/^application\/x-www-form-urlencoded/.test(req.headers['content-type'] || '')) throw new BadRequest();
            const p = Object.assign(Object.fromEntries(url.searchParams), Object.fromEntries(new URLSearchParams(body)));
            out = Object.prototype.hasOwnProperty.call(H, name) ? H[name](p) : fail('unknown_path');
        } catch (e) {
            if (!(e instanceof BadRequest || e instanceof URIError)) console.error(e);
            out = fail('bad_request');
        }
        console.log(req.method, req.url, '->', out.code);
        res.writeHead(200, { 'Content-Type': 'application/json; charset=utf-8' });
        res.end(JSON.stringify(out));
    });
}).listen(port, '127.0.0.1', () => console.log('API stand-in on http://127.0.0.1:' + port + '/'));
