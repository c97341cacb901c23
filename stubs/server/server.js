// Stand-in for the app's three HTTP hosts and its chat, on one local port (env PORT, default 8090,
// bound to 127.0.0.1):
//   GET /                  status host (InternetServices): InternetStatus; `status` comes from env
//                          STUB_STATUS=true|false (default true) and PUT /stub/status/true|false;
//                          PUT /stub/status/fail makes it answer HTTP 500 (status host failing)
//   GET /api/v1/...        REST API (Model/Networking/ApiServices.kt)
//   GET /public/api/v1/... public API (PublicView/PublicApiServices.kt)
//   /socket.io             chat server (chat.js)
// PUT /stub/update/true|false|force sets the update block of settings (force: status and force true).
// PUT /stub/fail/<name> makes the next API request for /<name> answer HTTP 500 (a request failing once).
// Every answer is computed from the files in data/ with the models' @SerializedName keys; match
// days are offsets from the current local date. Paths starting with "/" in answers (images,
// streams) are made absolute on this server; nothing is served there (404).
const http = require('http');
const fs = require('fs');
const path = require('path');

const PORT = Number(process.env.PORT || 8090);
let status = process.env.STUB_STATUS !== 'false';

const load = name => JSON.parse(fs.readFileSync(path.join(__dirname, 'data', name + '.json'), 'utf8'));
const channels = load('channels');
const categories = load('categories');
const home = load('home');
const leagues = load('leagues');
const { positions, teams } = load('teams');
const { stadiums, referees } = load('venues');
const { event_types: eventTypes, matches } = load('matches');
const settings = load('settings');
let update = settings.update;
let failing = null;

const byId = (list, id) => list.find(x => x.id === id);
const allPlayers = teams.flatMap(t => t.players.map(p => ({ ...p, team_id: t.id })));

// ---- dates: match "day" is an offset from today (local time)
const pad = n => String(n).padStart(2, '0');
const dayOf = offset => { const d = new Date(); d.setHours(0, 0, 0, 0); d.setDate(d.getDate() + offset); return d; };
const ymd = d => `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())}`;
const dmy = d => `${pad(d.getDate())}-${pad(d.getMonth() + 1)}-${d.getFullYear()}`;
const dayOffset = date => Math.round((new Date(date + 'T00:00:00') - dayOf(0)) / 86400000);
const byKickoff = (a, b) => a.day - b.day || a.time.localeCompare(b.time);

// ---- model builders
const channelData = c => ({
  id: c.id, title: c.title, cat: c.cat, app: '', color: c.color, enable: 1, epg: 0, type: 1, vorder: c.vorder,
  link: '', streamname: c.streamname, image: `/img/channel_${c.id}.png`,
  images: Object.fromEntries(['circle', 'cover', 'custom', 'image', 'featured'].map(k => [k, `/img/channel_${c.id}_${k}.png`])),
  streams: c.sd ? { hd: `/streams/${c.id}/hd.m3u8`, sd: `/streams/${c.id}/sd.m3u8` } : { hd: `/streams/${c.id}/hd.m3u8` }
});
const teamOf = t => ({ id: t.id, name: t.name, name_en: t.name_en, logo: t.logo, group_image: t.group_image, type: t.type });
const teamX = t => ({ id: t.id, name: t.name, name_en: t.name_en, logo: t.logo });
const stadiumOf = id => { const s = byId(stadiums, id); return { id: s.id, image: `/img/stadium_${s.id}.png`, name: s.name, name_en: s.name_en }; };
const refereeOf = id => { const r = byId(referees, id); return { Id: r.id, Name: r.name }; };
const leagueOf = l => ({
  id: l.id, title: l.title, title_en: l.title_en, country: l.country, important: l.important, year: l.year, year2: l.year2,
  logo: `/img/league_${l.id}.png`, league_flag: `/img/flag_${l.id}.png`
});
const playerBase = p => ({
  id: p.id, name: p.name, name_en: p.name_en, number: p.number, image: `/img/player_${p.id}.png`, birthdate: p.birthdate,
  height: p.height, weight: p.weight, nationality_name: p.nationality, national_logo: ''
});
const playerX = p => p && playerBase(p);
const playerOf = p => ({ ...playerBase(p), team_id: p.team_id, position: { id: p.position } });      // Player, PlayerIn
const playerOut = p => p && { ...playerBase(p), team_id: p.team_id, position: { Id: p.position } }; // PlayerOut
const playerById = id => allPlayers.find(p => p.id === id);

// ---- matches
const started = m => m.day <= 0 && m.events.length > 0;
const statusOf = m => !started(m) ? 'not_started' : m.minute ? 'live' : 'finished';
function score(m, upToMinute = Infinity) {
  if (!started(m)) return [-1, -1];
  const s = [0, 0];
  for (const e of m.events) {
    if (e.minute > upToMinute) continue;
    if (e.kind === 'goal' || e.kind === 'penalty') s[e.side - 1]++;
    if (e.kind === 'own_goal') s[2 - e.side]++;
  }
  return s;
}
const sides = m => [byId(teams, m.team1), byId(teams, m.team2)];
function matchX(m) { // MatcheX
  const [t1, t2] = sides(m), [s1, s2] = score(m);
  return {
    id: m.id, important: m.important, kick_off: `${dmy(dayOf(m.day))} ${m.time}`, score1: s1, score2: s2,
    stadium: stadiumOf(t1.stadium), status: statusOf(m), team1: teamOf(t1), team2: teamOf(t2), Referee: refereeOf(m.referee),
    Week: m.week, title: `${t1.name_en} - ${t2.name_en}`, league: leagueOf(byId(leagues, m.league))
  };
}
function scheduleData(m) { // Data of hot_schedules / daily_schedules
  const x = matchX(m), [t1, t2] = sides(m);
  return {
    id: x.id, title: x.title, kick_off: x.kick_off, score1: x.score1, score2: x.score2, team1: x.team1, team2: x.team2,
    stadium: x.stadium, color1: t1.color, color2: t2.color, leagueById: x.league
  };
}
const lineup = t => t.players.map(p => ({
  Essential: !!p.formation_location, FormationLocation: p.formation_location || '0, 0',
  Player: playerOf({ ...p, team_id: t.id }), Position: { Id: p.position }
}));
function stats(m, side) {
  const t = sides(m)[side - 1], count = kind => m.events.filter(e => e.side === side && e.kind === kind).length;
  if (!started(m)) return { Formation: t.formation };
  return { ...m.stats['team' + side], Formation: t.formation, YellowCards: count('yellow_card'), RedCards: count('red_card'), PenaltyKicks: count('penalty') };
}
function matchDetails(m) { // Match
  const [t1, t2] = sides(m), [s1, s2] = score(m);
  const events = started(m) ? m.events : [];
  return {
    Id: m.id, Kickoff: `${ymd(dayOf(m.day))} ${m.time}:00`, CurrentMinute: !started(m) ? 0 : m.minute || 90,
    League: leagueOf(byId(leagues, m.league)), Week: m.week, Referee: refereeOf(m.referee), Stadium: stadiumOf(t1.stadium),
    Score1: s1, Score2: s2, PeriodScores: started(m) ? { HT: score(m, 45) } : null,
    Team1: teamOf(t1), Team2: teamOf(t2), Team1Lineup: lineup(t1), Team2Lineup: lineup(t2),
    Team1Stats: stats(m, 1), Team2Stats: stats(m, 2),
    GameEvents: events.map(e => ({
      EventType: { id: e.kind, type: eventTypes[e.kind].type }, Minute: e.minute, SectionId: e.minute <= 45 ? 1 : 2,
      TeamId: e.side ? m['team' + e.side] : null, Text: eventTypes[e.kind].text,
      Player: playerX(playerById(e.player)), PlayerIn: e.in && playerOf(playerById(e.in)), PlayerOut: playerOut(playerById(e.out))
    }))
  };
}
// Matches paging: page 0 (or no dir) is today-3..today+3; page N "up" is the 7 days before the
// window of page N-1, page N "down" the 7 days after it. Days ascend; empty days are included.
function topMatches(page, dir) {
  const n = Math.max(0, parseInt(page, 10) || 0);
  const start = n > 0 && dir === 'up' ? -3 - 7 * n : n > 0 && dir === 'down' ? 4 + 7 * (n - 1) : -3;
  const days = Array.from({ length: 7 }, (_, i) => start + i).map(day => {
    const list = matches.filter(m => m.day === day).sort(byKickoff).map(matchX);
    return { date: ymd(dayOf(day)), matches_count: list.length, matches: list };
  });
  return { counter: days.reduce((a, d) => a + d.matches_count, 0), top_matches: days };
}
function matchesByDate(date) { // MatchByDate: that day's matches grouped by league
  const day = dayOffset(date), list = matches.filter(m => m.day === day).sort(byKickoff);
  const groups = leagues.filter(l => list.some(m => m.league === l.id)).map(l => {
    const ms = list.filter(m => m.league === l.id).map(matchX);
    return { league: leagueOf(l), matches_count: ms.length, matches: ms };
  });
  return { counter: list.length, matches: groups };
}

// ---- leagues and teams
function ranks(l) {
  return l.groups.map(g => ({
    group_name: g.group_name,
    teams: g.teams.map(r => ({ ...r, played: r.won + r.tied + r.lost, points: 3 * r.won + r.tied }))
      .sort((a, b) => b.points - a.points || (b.goals_for - b.goals_at) - (a.goals_for - a.goals_at) || b.goals_for - a.goals_for)
      .map((r, i) => ({
        id: r.team, team: teamX(byId(teams, r.team)), group: g.group_name, rank: i + 1, played: r.played, won: r.won,
        tied: r.tied, lost: r.lost, goals_for: r.goals_for, goals_at: r.goals_at, points: r.points, remaining: r.remaining
      }))
  }));
}
const teamById = t => ({
  ...teamOf(t),
  players: positions.map(pos => ({
    id: pos.id, title_en: pos.title_en, title_ar: pos.title_ar,
    players: t.players.filter(p => p.position === pos.id).map(playerX)
  }))
});

// ---- home and channels
function homeSection(s) {
  let data = [];
  if (s.channels) data = s.channels.map(id => channelData(byId(channels, id)));
  if (s.live) data = s.live.map(({ channel, match }) => {
    const [t1, t2] = sides(byId(matches, match));
    return { ...channelData(byId(channels, channel)), first_team: t1.name_en, second_team: t2.name_en };
  });
  if (s.from_day !== undefined) data = matches.filter(m => m.day >= s.from_day && m.day <= s.to_day && (!s.important || m.important))
    .sort(byKickoff).map(scheduleData);
  if (s.ads) data = s.ads.map(a => ({ id: a.id, title: a.title, cat: a.cat, link: a.link, images: { image: a.image, cover: a.cover }, streams: { hd: a.link } }));
  return { type: s.type, title: s.title, title_ar: s.title_ar, data };
}
const categorySections = c => c.sections.map(s => ({
  type: s.type, title: s.title, title_ar: s.title_ar,
  data: channels.filter(ch => ch.cat === c.name && ch.section === s.section).sort((a, b) => a.vorder - b.vorder).map(channelData)
}));

// ---- routing: each handler returns a body, or undefined for 404
const notFound = undefined;
const num = s => /^\d+$/.test(s) ? Number(s) : NaN;
const found = (x, f) => x ? f(x) : notFound;
function api(parts, q, base) {
  const [resource, idOrAction, param] = parts;
  if (resource === 'home' && !idOrAction) return { sections: home.map(homeSection) };
  if (resource === 'categories' && !idOrAction) return { categories: categories.map(x => ({ name: x.name, image: x.image })) };
  if (resource === 'categories' && !param) return found(categories.find(x => x.name === idOrAction), x => ({ sections: categorySections(x) }));
  if (resource === 'channels' && idOrAction === 'search' && !param) {
    const t = (q.get('title') || '').toLowerCase();
    return { channels: channels.filter(x => x.title.toLowerCase().includes(t)).map(channelData) };
  }
  if (resource === 'channels' && !param) return found(byId(channels, num(idOrAction)), x => ({ channel: channelData(x) }));
  if (resource === 'leagues' && !idOrAction) return { leagues: leagues.map(leagueOf) };
  if (resource === 'leagues' && !param) return found(byId(leagues, num(idOrAction)), l => ({ league: { ...leagueOf(l), ranks: ranks(l) } }));
  if (resource === 'teams' && !param) return found(byId(teams, num(idOrAction)), t => ({ team: teamById(t) }));
  if (resource === 'matches' && !idOrAction) return topMatches(q.get('page'), q.get('dir'));
  if (resource === 'matches' && idOrAction === 'date' && parts.length === 3) {
    return /^\d{4}-\d{2}-\d{2}$/.test(param) && !isNaN(new Date(param)) ? matchesByDate(param) : notFound;
  }
  if (resource === 'matches' && !param) return found(byId(matches, num(idOrAction)), m => ({ match: matchDetails(m) }));
  if (resource === 'settings' && !idOrAction) return { setting: { listener: settings.listener, socket: { ip: base }, update } };
  return notFound;
}
function publicApi(parts, q, base) {
  return parts[0] === 'matches' ? api(parts, q, base) : notFound;
}

function send(res, code, body, base) {
  const text = JSON.stringify(body, (k, v) => typeof v === 'string' && v.startsWith('/') ? base + v : v);
  res.writeHead(code, { 'Content-Type': 'application/json; charset=utf-8' });
  res.end(text);
}

const server = http.createServer((req, res) => {
  const base = `http://${req.headers.host || '127.0.0.1:' + PORT}`;
  const url = new URL(req.url, base);
  const p = url.pathname;
  let body = notFound;
  if (req.method === 'PUT' && /^\/stub\/status\/(true|false|fail)$/.test(p)) {
    status = p.endsWith('fail') ? 'fail' : p.endsWith('true');
    body = { status };
  } else if (req.method === 'PUT' && /^\/stub\/update\/(true|false|force)$/.test(p)) {
    const v = p.split('/').pop();
    update = { ...settings.update, status: v !== 'false', force: v === 'force' };
    body = { update };
  } else if (req.method === 'PUT' && /^\/stub\/fail\/\w+$/.test(p)) {
    failing = p.split('/').pop();
    body = { failing };
  } else if (req.method === 'GET' && failing && p.includes('/v1/' + failing)) {
    failing = null;
    return send(res, 500, { error: 'failing once' }, base);
  } else if (req.method === 'GET' && p === '/' && status === 'fail') {
    return send(res, 500, { error: 'status host failing' }, base);
  } else if (req.method === 'GET') {
    const parts = prefix => p.slice(prefix.length).split('/').filter(Boolean).map(s => { try { return decodeURIComponent(s); } catch (e) { return s; } });
    if (p === '/') body = { ip: req.socket.remoteAddress, owner: null, srvid: 1, status, username: 'stub' };
    else if (p.startsWith('/api/v1/')) body = api(parts('/api/v1/'), url.searchParams, base);
    else if (p.startsWith('/public/api/v1/')) body = publicApi(parts('/public/api/v1/'), url.searchParams, base);
  }
  if (body === notFound) send(res, 404, { error: 'not found: ' + p }, base);
  else send(res, 200, body, base);
});

require('./chat')(server);
server.listen(PORT, '127.0.0.1', () => console.log(`stub server on http://127.0.0.1:${PORT} (status ${status})`));
